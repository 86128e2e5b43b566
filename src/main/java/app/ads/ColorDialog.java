/*
 * Builds a typed alert dialog whose icon, header color, header triangle and button selector all
 * come from its type field, with optional pop-in and shrink-out animations. Callers set type,
 * titleText, messageText, buttonText, callback and animate before the first show, because onCreate
 * reads them when it builds the views. With animate on, dismiss only starts the exit animation;
 * DialogAnimationListener closes the window through dismissWithoutAnimation when it ends, and
 * DialogClickListener forwards button clicks to callback.
 */
package app.ads;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.ColorRes;
import androidx.appcompat.app.AlertDialog;

import com.torvaza.iglocker.R;
import com.quaritec.lockscreen.util.CustomFontTextView;

import app.lock.store.PasswordStore;

public class ColorDialog extends AlertDialog {
    public static final int TYPE_INFO = 0;
    public static final int TYPE_HELP = 1;
    public static final int TYPE_WRONG = 2;
    public static final int TYPE_SUCCESS = 3;
    public static final int TYPE_WARNING = 4;

    /**
     * The bitmap has an alpha channel, so the area outside the drawn triangle stays transparent.
     */
    public static final Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;

    /** A click listener which can be used for the dialog's button. */
   public interface ButtonCallback {
       /**
        * Callback for when the dialog's button is clicked.
        *
        * @param dialog The dialog whose button was clicked.
        */
        void onButtonClick(ColorDialog dialog);
    }

    /**
     * Both sets are built in the constructor and played on contentView only when animate is true.
     */
    public AnimationSet dismissAnimation;
    public AnimationSet showAnimation;
    /**
     * Set in onCreate; dismiss and onStart animate it, so with animate on they rely on onCreate
     * having run.
     */
    public View contentView;

    public CustomFontTextView titleView, messageView, positiveButton;
    public boolean animate;
    public CharSequence messageText;
    public CharSequence titleText;
    public CharSequence buttonText;

    public ButtonCallback callback;
    /**
     * One of the TYPE_ constants; any other value gets the info icon and color and the default
     * button selector.
     */
    public int type;

    public ColorDialog(Context context) {
        super(context, R.style.color_dialog); //设置style

        Context dialogContext = getContext();

        // The three scale steps are chained by start offsets, running over 0 to 135 ms, 135 to 240
        // ms and 240 to 300 ms, with the fade-in over the first 90 ms; all scale about the view's
        // center.
        AnimationSet showSet = new AnimationSet(dialogContext, null);
        AlphaAnimation showAlpha = new AlphaAnimation(0f, 1f); //alpha 不透明度
        showAlpha.setDuration(90);

        ScaleAnimation showScale1 = new ScaleAnimation(0.8f, 1.05f, 0.8f, 1.05f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        showScale1.setDuration(135);
        ScaleAnimation showScale2 = new ScaleAnimation(1.05f, 0.95f, 1.05f, 0.95f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        showScale2.setDuration(105);
        showScale2.setStartOffset(135);
        ScaleAnimation showScale3 = new ScaleAnimation(0.95f, 1.0f, 0.95f, 1.0f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        showScale3.setDuration(60);
        showScale3.setStartOffset(135 + 105);
        showSet.addAnimation(showAlpha); //混合体添加动画
        showSet.addAnimation(showScale1);
        showSet.addAnimation(showScale2);
        showSet.addAnimation(showScale3);
        showAnimation = showSet;

        Context icContext = getContext();

        // Fades out and shrinks toward 0.6 of the size about the center, both over 150 ms; its end
        // triggers the real dismissal through the listener added in onCreate.
        AnimationSet dismissSet = new AnimationSet(icContext, null);
        AlphaAnimation dismissAlpha = new AlphaAnimation(1f, 0f);
        dismissAlpha.setDuration(150);
        ScaleAnimation dismissScale = new ScaleAnimation(1.0f, 0.6f, 1.0f, 0.6f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        dismissScale.setDuration(150);
        dismissSet.addAnimation(dismissAlpha);
        dismissSet.addAnimation(dismissScale);
        dismissAnimation = dismissSet;
    }

    /** Dismisses the dialog immediately, skipping the exit animation. */
    public static void dismissWithoutAnimation(ColorDialog dialog) {
        // Calling dismiss here with animate on would start the exit animation again and never
        // close the window.
        dialog.superDismiss();
    }

    @Override public void dismiss() {
        // With animate on, this only starts the exit animation; the window closes when it ends.
        if (animate) {
            contentView.startAnimation(dismissAnimation);
        } else {
            super.dismiss();
        }
    }

    /**
     * Type and the three texts are read only here, so they must be set before the dialog is first
     * created.
     */
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(getContext(), R.layout.dailog_team_name, null); //layout即dailog_team_name
        setContentView(view);

        // Dialog width is 70% of the screen width.
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        Point p = new Point();
        Display display = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        display.getSize(p);
        // Width is in pixels, for example a 1080 px display gives 756.
        attributes.width = (int) (p.x * 0.7);
        getWindow().setAttributes(attributes);

        // Animations target the window's content frame, so the whole dialog fades and scales
        // together.
        contentView = getWindow().getDecorView().findViewById(android.R.id.content);

        titleView = (CustomFontTextView) view.findViewById(R.id.tvTitle);
        messageView = (CustomFontTextView) view.findViewById(R.id.tvContent);
        positiveButton = (CustomFontTextView) view.findViewById(R.id.btnPositive);

        View btnGroup = findViewById(R.id.llBtnGroup);

        ImageView logoIv = (ImageView) view.findViewById(R.id.logoIv);
        int type = this.type;

        int bg = R.drawable.ic_info;
        if (TYPE_INFO == type || type == TYPE_INFO) {
            bg = R.drawable.ic_info;
        } else if (TYPE_HELP == type) {
            bg = R.drawable.ic_helpp;
        } else if (TYPE_WRONG == type) {
            bg = R.drawable.ic_wrong;
        } else if (TYPE_SUCCESS == type) {
            bg = R.drawable.ic_success;
        } else if (TYPE_WARNING == type) {
            bg = R.drawable.icon_warning;
        }
        // An unknown type keeps the info icon picked as the default above.
        logoIv.setBackgroundResource(bg);

        LinearLayout topLayout = (LinearLayout) view.findViewById(R.id.topLayout);

        // A strip 10 dp tall holding a downward triangle in the type color, appended after the
        // existing children of topLayout.
        ImageView topTriangleIv = new ImageView(getContext());
        LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, PasswordStore.dpToPx(getContext(), 10.0F));
        topTriangleIv.setLayoutParams(imageParams);

        Bitmap triangleBitmap = null;
        Context wdContext = getContext();
        Point point = new Point();
        Display wdDisplay = ((WindowManager) wdContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        wdDisplay.getSize(point);
        // Repeats the 70% dialog width so the triangle spans it; for a 756 px width the corners
        // are (0,0) and (756,0) with the tip at (378, bitmapH).
        int bitmapW = (int) (point.x * 0.7);

        int bitmapH = PasswordStore.dpToPx(getContext(), 10.0F);

        // createBitmap rejects a zero width or height; in that case the image is set to null and
        // the strip stays empty.
        if (bitmapW > 0 && bitmapH > 0) {
            int color = getContext().getResources().getColor(colorForType(this.type));
            triangleBitmap = Bitmap.createBitmap(bitmapW, bitmapH, bitmapConfig);
            Canvas canvas = new Canvas(triangleBitmap);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(color);
            Path path = new Path();
            path.moveTo(0, 0);
            path.lineTo(bitmapW, 0);
            path.lineTo(bitmapW / 2, bitmapH);
            path.close();
            canvas.drawPath(path, paint);
        }

        topTriangleIv.setImageBitmap(triangleBitmap);
        topLayout.addView(topTriangleIv);


        int color = getContext().getResources().getColor(colorForType(this.type));

        // Text colors of the positive button for its states.
        int colorStateList[] = {getContext().getResources().getColor(R.color.color_dialog_gray),
                Color.BLACK, color, Color.BLACK, Color.BLACK, color
        };

        // ColorStateList uses the first state set that matches, so pressed-and-enabled gets gray,
        // enabled-and-focused black, plain enabled the type color, and the empty set at the end
        // catches every other state; both arrays must stay in the same order.
        positiveButton.setTextColor(new ColorStateList(new int[][]{
                new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled},// pressed
                new int[]{android.R.attr.state_enabled, android.R.attr.state_focused},// focused
                new int[]{android.R.attr.state_enabled},// enabled
                new int[]{android.R.attr.state_focused},// focused
                new int[]{android.R.attr.state_window_focused},// window focused
                new int[]{}// default
        }, colorStateList));


        Resources res = getContext().getResources();
        int type2 = this.type;
        // Any type outside the constants also keeps this default selector.
        int btnWarp = R.drawable.sel_btn;
        // The info type keeps the default selector.
        if (type2 != TYPE_INFO) {
            if (type2 == TYPE_INFO) {

                btnWarp = R.drawable.sel_btn_info;

            } else if (TYPE_HELP == type2) {

                btnWarp = R.drawable.sel_btn_help;
            } else if (TYPE_WRONG == type2) {

                btnWarp = R.drawable.sel_btn_wrong;
            } else if (TYPE_SUCCESS == type2) {

                btnWarp = R.drawable.sel_btn_success;
            } else if (TYPE_WARNING == type2) {

                btnWarp = R.drawable.sel_btn_warning;
            }
        }
        positiveButton.setBackgroundDrawable(res.getDrawable(btnWarp));

        // White background with rounded bottom corners for the button group.
        int corner = PasswordStore.dpToPx(getContext(), 6.0F);
        // Radii come in x,y pairs clockwise from top-left, so the last four entries are the
        // bottom-right and bottom-left corners.
        float outerRadii[] = new float[]{0,0,0,0,corner,corner,corner,corner};
        RoundRectShape roundRect = new RoundRectShape(outerRadii, null, null);
        ShapeDrawable circle = new ShapeDrawable(roundRect);
        circle.getPaint().setColor(Color.WHITE);
        circle.getPaint().setStyle(Paint.Style.FILL);

        btnGroup.setBackgroundDrawable(circle);

        // Top layout
        int corner2 = PasswordStore.dpToPx(getContext(), 6.0F);
        // The first four entries set the top-left and top-right corners, so the header's rounding
        // matches the button group below it.
        float outerRadii2[] = new float[]{corner2, corner2, corner2, corner2, 0, 0, 0, 0};
        RoundRectShape roundRect2 = new RoundRectShape(outerRadii2, null, null);
        ShapeDrawable circle2 = new ShapeDrawable(roundRect2);
        circle2.getPaint().setStyle(Paint.Style.FILL);
        circle2.getPaint().setColor(getContext().getResources().getColor(colorForType(this.type)));

        LinearLayout llTop = (LinearLayout) findViewById(R.id.llTop);

        llTop.setBackgroundDrawable(circle2);


        titleView.setText(titleText);
        messageView.setText(messageText);
        positiveButton.setText(buttonText);
        // The button does not dismiss the dialog on its own; the callback must close it if needed.
        positiveButton.setOnClickListener(new DialogClickListener(this));
        // Without this listener an animated dismiss would play but never close the window.
        dismissAnimation.setAnimationListener(new DialogAnimationListener(this));
    }

    @Override public void onStart() {
        super.onStart();
        // The same AnimationSet is replayed each time the dialog starts.
        if (animate) contentView.startAnimation(showAnimation);
    }

    public final
    @ColorRes
    int colorForType(int type) {
        // Returns a color resource id, not a color, so callers resolve it with getColor; any
        // unknown type gets the info color.
        if (type == TYPE_INFO) {
            return R.color.color_type_info;
        } else if (type == TYPE_INFO) {
            return R.color.color_type_info;
        } else if (TYPE_HELP == type) {
            return R.color.color_type_help;
        } else if (TYPE_WRONG == type) {
            return R.color.color_type_wrong;
        } else if (TYPE_SUCCESS == type) {
            return R.color.color_type_success;
        } else if (TYPE_WARNING == type) {
            return R.color.color_type_warning;
        }
        return R.color.color_type_info;
    }

    /**
     * Lets the static dismissWithoutAnimation reach Dialog.dismiss past the overriding dismiss
     * above.
     */
    private void superDismiss() {
        super.dismiss();
    }

}
