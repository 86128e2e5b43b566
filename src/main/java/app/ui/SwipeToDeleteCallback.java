/*
 * ItemTouchHelper callback for the home chat list. During a gesture only each row's foreground
 * layout is moved and drawn, so the background layout underneath shows through. A finished swipe
 * removes that row's entry from the "------" separated list stored under "name" in PasswordStore.
 * Every holder is cast to HomeAdapter.ItemViewHolder, and the listener is cast to HomeActivity
 * when a swipe completes.
 */
package app.ui;

import android.graphics.Canvas;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.torvaza.iglocker.Activity.HomeActivity;
import com.torvaza.iglocker.R;

import app.lock.store.PasswordStore;
import app.util.StringHelper;

public class SwipeToDeleteCallback extends ItemTouchHelper.SimpleCallback {
    /**
     * Must be a HomeActivity by swipe time, because onSwiped casts it and reads its list fields.
     */
    public SwipeListener swipeListener;

    /**
     * Declares no methods; it only types the listener argument.
     */
    public interface SwipeListener {}

    public SwipeToDeleteCallback(int dragDirs, int swipeDirs, SwipeListener swipeListener) {
        super(dragDirs, swipeDirs);
        this.swipeListener = swipeListener;
    }

    /**
     * Resets only the foreground through the default UI helper once a gesture ends, so a released
     * row is drawn without the swipe offset.
     */
    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder holder) {
        RelativeLayout relativeLayout = ((HomeAdapter.ItemViewHolder) holder).foreground;
        ItemTouchHelper.Callback.getDefaultUIUtil().clearView(relativeLayout);
    }

    @Override
    public int convertToAbsoluteDirection(int flags, int layoutDirection) {
        return super.convertToAbsoluteDirection(flags, layoutDirection);
    }

    @Override
    public void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder holder,
            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        RelativeLayout relativeLayout = ((HomeAdapter.ItemViewHolder) holder).foreground;
        // Only the foreground gets dX and dY; passing the whole item view would move the
        // background layout with it.
        ItemTouchHelper.Callback.getDefaultUIUtil().onDraw(canvas, recyclerView, relativeLayout, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public void onChildDrawOver(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder holder,
            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        RelativeLayout relativeLayout = ((HomeAdapter.ItemViewHolder) holder).foreground;
        ItemTouchHelper.Callback.getDefaultUIUtil().onDrawOver(canvas, recyclerView, relativeLayout, dX, dY, actionState, isCurrentlyActive);
    }

    /**
     * Accepts every move without changing the adapter, so a drag reorders nothing in the stored
     * list.
     */
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source,
            RecyclerView.ViewHolder target) {
        return true;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder holder, int actionState) {
        // ItemTouchHelper passes a null holder when the gesture is released, hence the check
        // before the cast.
        if (holder != null) {
            RelativeLayout relativeLayout = ((HomeAdapter.ItemViewHolder) holder).foreground;
            ItemTouchHelper.Callback.getDefaultUIUtil().onSelected(relativeLayout);
        }
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder holder, int direction) {
        SwipeListener listener = swipeListener;
        // Read before the stored list changes, so it still names the swiped row in chatNames.
        int position = holder.getAdapterPosition();
        // A listener that is not a HomeActivity throws ClassCastException here; a null listener
        // reaches the throw below, which raises NullPointerException.
        HomeActivity homeActivity = (HomeActivity) listener;
        if (homeActivity == null) {
            throw null;
        }
        // Rows other than position 0 rewrite the store and leave the refresh to
        // HomeActivity.loadChatList. The row at position 0 rewrites the store and then updates the
        // adapter and the empty-state views directly.
        if (holder.getAdapterPosition() != 0) {
            if (holder instanceof HomeAdapter.ItemViewHolder) {
                // Removes the whole entry together with its trailing "------". For example,
                // "1Chat------0Work------" with "1Chat" removed leaves "0Work------". A leading
                // separator lets the first entry match like the others, and is cut off again.
                PasswordStore.putString(
                        homeActivity.getApplicationContext(), "name",
                        StringHelper.newBuilderFrom("").append(
                                ("------" + PasswordStore.getString(
                                        homeActivity.getApplicationContext(),
                                        "name")).replace(
                                        "------" + homeActivity.chatNames.get(position) + "------", "------").substring(6)).toString());
                PasswordStore.getString(homeActivity.getApplicationContext(), "name");
                homeActivity.loadChatList();
            }
        } else {
            // Example at position 0: with "0Home------1Chat------" and "0Home" swiped,
            // "------0Home------1Chat------" becomes "------1Chat------", and substring(6) drops
            // the six-character prefix to leave "1Chat------". An entry with no match leaves the
            // text unchanged.
            PasswordStore.putString(
                    homeActivity.getApplicationContext(), "name",
                    StringHelper.newBuilderFrom("").append(
                            ("------" + PasswordStore.getString(
                                    homeActivity.getApplicationContext(),
                                    "name")).replace(
                                    "------" + homeActivity.chatNames.get(position) + "------", "------").substring(6)).toString());
            PasswordStore.getString(homeActivity.getApplicationContext(), "name");
            HomeAdapter homeAdapter = homeActivity.chatAdapter;
            int absPos = holder.getAdapterPosition();
            // notifyItemRemoved animates the row out. The later notifyDataSetChanged rebinds every
            // row, which renews the positions held by each row's ToggleLockListener.
            homeAdapter.items.remove(absPos);
            homeAdapter.notifyItemRemoved(absPos);
            homeActivity.chatAdapter.notifyDataSetChanged();
            // These views are looked up on each swipe and stored on the activity before their
            // visibility is set.
            homeActivity.noChatText = homeActivity.findViewById(R.id.nochat);
            homeActivity.noChatSubtitle = homeActivity.findViewById(R.id.nochat1);
            homeActivity.deleteText = homeActivity.findViewById(R.id.txt_del);
            // An empty chatNames hides the list and the delete hint and shows the two no-chat
            // texts; otherwise the reverse.
            if (homeActivity.chatNames.isEmpty()) {
                homeActivity.chatList.setVisibility(View.GONE);
                homeActivity.deleteText.setVisibility(View.GONE);
                homeActivity.noChatSubtitle.setVisibility(View.VISIBLE);
                homeActivity.noChatText.setVisibility(View.VISIBLE);
            } else {
                homeActivity.chatList.setVisibility(View.VISIBLE);
                homeActivity.deleteText.setVisibility(View.VISIBLE);
                homeActivity.noChatSubtitle.setVisibility(View.GONE);
                homeActivity.noChatText.setVisibility(View.GONE);
            }
        }
    }
}
