/*
 * Shows a list of entry strings as rows, each with a letter icon, a name and a lock icon. Each
 * string packs a one-digit lock state in front of the name; binding splits the two and hands them
 * to a ToggleLockListener. That listener writes the new state back into items and counts clicks in
 * clickCount. Each row's foreground and background layouts are exposed for SwipeToDeleteCallback.
 */
package app.ui;

import android.app.Activity;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.torvaza.iglocker.Activity.HomeActivity;
import com.torvaza.iglocker.R;
import com.github.ivbaranov.mli.MaterialLetterIcon;

import java.util.ArrayList;
import java.util.Random;

public class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * One static generator is shared by every adapter, so each bind picks a new color and a row
     * can change color when it is rebound.
     */
    public static final Random random = new Random();

    public int[] colors;
    public final TypedValue typedValue = new TypedValue();
    public int backgroundRes;
    public Activity activity;
    public ArrayList<String> items;
    /**
     * Counts lock-icon clicks across all rows; ToggleLockListener increments it and resets it to 0
     * when it reaches 2.
     */
    public int clickCount = 0;
    public HomeActivity homeActivity;

    public HomeAdapter(Activity activity, ArrayList<String> items, HomeActivity homeActivity) {
        Resources.Theme theme = activity.getTheme();
        // Fills typedValue from the theme, and resourceId is read from it two lines below, so this
        // call must come first.
        theme.resolveAttribute(androidx.appcompat.R.attr.selectableItemBackground, typedValue, true);
        colors = activity.getResources().getIntArray(R.array.colors);
        backgroundRes = typedValue.resourceId;
        this.activity = activity;
        this.homeActivity = homeActivity;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so that layout params are made for it.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_list_item, parent, false);
        view.setBackgroundResource(backgroundRes);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        itemHolder.icon.setInitials(true);
        itemHolder.icon.setInitialsNumber(1);
        itemHolder.icon.setLetterSize(20);

        String item = items.get(position);
        itemHolder.icon.setShapeColor(colors[random.nextInt(colors.length)]);

        // Each item is a lock digit followed by the name: "1Chat" gives lockState 1 and
        // displayName "Chat". A first character that is not a digit makes parseInt throw
        // NumberFormatException, and an empty item makes substring throw.
        String displayName = items.get(position).substring(1);
        int lockState = Integer.parseInt(items.get(position).substring(0, 1));

        itemHolder.title.setText(displayName);
        itemHolder.icon.setLetter(displayName);

        // State 0 shows the open lock; any other digit shows the closed one.
        itemHolder.lockIcon.setImageResource(lockState == 0 ? R.drawable.ic_lock_open : R.drawable.ic_lockk);
        // A new listener is made at each bind and captures this position and state. It stays
        // correct only while rows are rebound after changes, which ToggleLockListener does through
        // notifyDataSetChanged.
        itemHolder.lockIcon.setOnClickListener(new ToggleLockListener(this, position, lockState, displayName));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Holds the row's views; SwipeToDeleteCallback moves only foreground and leaves background in
     * place beneath it.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout background;
        public RelativeLayout foreground;
        public TextView title;
        public AppCompatImageView lockIcon;
        public MaterialLetterIcon icon;

        public ItemViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.name);
            icon = view.findViewById(R.id.thumbnail);
            background = view.findViewById(R.id.view_background);
            foreground = view.findViewById(R.id.view_foreground);
            lockIcon = view.findViewById(R.id.ic_lock);
        }

        @Override
        public String toString() {
            return super.toString() + " '" + title.getText();
        }
    }
}
