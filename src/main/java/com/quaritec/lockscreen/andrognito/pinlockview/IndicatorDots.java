/*
 * Displays PIN entry progress as a horizontal row of dots, sized and styled from PinLockView
 * attributes read once in the constructor. After the attributes are read, buildDots prepares the
 * row for the chosen indicator type. The owner then reports each new digit count through
 * updateFilledDots, which compares it with filledCount to decide whether one dot gains or loses
 * its filled look. In type 0 the row holds pinLength fixed dots whose backgrounds change. Any
 * other type starts empty and inserts or removes filled dots, animated only for type 2. Changing
 * the type or the length discards all dots and rebuilds the row.
 */
package com.quaritec.lockscreen.andrognito.pinlockview;

import android.animation.LayoutTransition;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.lock.store.PasswordStore;
import com.torvaza.iglocker.R;

/**
 * {@link View} that shows how many digits of the PIN are filled, as a row of dots.
 *
 * Indicator type 0 builds all dots up front and swaps their backgrounds; indicator type 2
 * adds and removes dots with a layout transition as digits are entered.
 */
public class IndicatorDots extends LinearLayout {

    public int indicatorType;
    /**
     * Digit count from the previous updateFilledDots call; comparing against it tells whether a
     * digit was added or removed.
     */
    public int filledCount;

    /**
     * Pixel sizes: the diameter is both the width and height of each dot, and the spacing is the
     * margin on each side of it.
     */
    public int dotDiameter;
    public int dotSpacing;

    /**
     * Drawable resource ids swapped in as dot backgrounds.
     */
    public int filledDotBackground;
    public int emptyDotBackground;

    public int pinLength;

    public IndicatorDots(Context context) {
        this(context, null);
    }

    public IndicatorDots(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorDots(Context context, AttributeSet attrs, int defaultStyle) {
        super(context, attrs, defaultStyle);

        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.PinLockView);
        try {
            dotDiameter = (int) attributes.getDimension(R.styleable.PinLockView_dotDiameter,
                    PasswordStore
                    .dimensionPixels(getContext(), R.dimen.dot_diameter));
            dotSpacing = (int) attributes.getDimension(R.styleable.PinLockView_dotSpacing,
                    PasswordStore
                    .dimensionPixels(getContext(), R.dimen.dot_spacing));

            filledDotBackground = attributes.getResourceId(
                    R.styleable.PinLockView_dotFilledBackground, R.drawable.dot_filled);
            emptyDotBackground = attributes.getResourceId(
                    R.styleable.PinLockView_dotEmptyBackground, R.drawable.dot_empty);

            // Defaults to four digits and to the fixed-dot type 0 when the layout sets neither.
            pinLength = attributes.getInt(R.styleable.PinLockView_pinLength, 4);
            indicatorType = attributes.getInt(R.styleable.PinLockView_indicatorTypeNew, 0);
        } finally {
            // Recycled in finally so the typed array is returned even if reading an attribute
            // throws.
            attributes.recycle();
        }

        // Must follow the attribute reads, since building uses pinLength, the sizes and the
        // backgrounds.
        buildDots(context);
    }

    public final void buildDots(Context context) {
        // Types other than 0 and 2 build nothing here, leaving an empty row with no transition.
        switch (indicatorType) {
            case 0:
                for (int i = 0; i < pinLength; i++) {
                    View dot = new View(context);
                    dot.setBackgroundResource(emptyDotBackground);

                    LinearLayout.LayoutParams lp =
                            new LinearLayout.LayoutParams(dotDiameter, dotDiameter);

                    // Spacing is applied on both sides, so neighbouring dots sit two spacings
                    // apart; for example, 8 px spacing gives a 16 px gap.
                    lp.setMargins(dotSpacing, 0, dotSpacing, 0);

                    dot.setLayoutParams(lp);

                    addView(dot);
                }
                break;
            case 2:
                LayoutTransition layoutTransition = new LayoutTransition();
                layoutTransition.setDuration(200);
                // A zero start delay lets a newly added dot animate in at once instead of after
                // the transition's default delay; no dots are created here because they are added
                // per digit.
                layoutTransition.setStartDelay(LayoutTransition.APPEARING, 0);
                setLayoutTransition(layoutTransition);
                break;
        }
    }

    /**
     * Expects each call to differ from the previous count by exactly one, or to be zero to reset,
     * because only one dot changes per call.
     */
    public void updateFilledDots(int filledDots) {
        if (indicatorType == 0) {
            if (filledDots > 0) {
                if (filledDots > filledCount) {
                    // Growing from 2 to 3 fills child index 2, the third dot.
                    View dot = getChildAt(filledDots - 1);
                    dot.setBackgroundResource(filledDotBackground);
                } else {
                    // Shrinking from 3 to 2 empties child index 2, the dot that held the last
                    // digit.
                    View dot = getChildAt(filledDots);
                    dot.setBackgroundResource(emptyDotBackground);
                }

                filledCount = filledDots;
            } else {
                // Zero resets every dot at once, whatever the previous count was.
                for (int i = 0; i < getChildCount(); i++) {
                    View dot = getChildAt(i);
                    dot.setBackgroundResource(emptyDotBackground);
                }

                filledCount = 0;
            }
        } else {
            if (filledDots > 0) {
                if (filledDots > filledCount) {
                    View dot = new View(getContext());
                    dot.setBackgroundResource(filledDotBackground);

                    LinearLayout.LayoutParams lp =
                            new LinearLayout.LayoutParams(dotDiameter, dotDiameter);

                    lp.setMargins(dotSpacing, 0, dotSpacing, 0);

                    dot.setLayoutParams(lp);

                    // Inserting at filledDots - 1 keeps the new dot at the end of the filled run;
                    // for example, going from 2 to 3 puts it at index 2.
                    addView(dot, filledDots - 1);
                } else {
                    // Removes the last dot; going from 3 to 2 this is index 2.
                    removeViewAt(filledDots);
                }

                filledCount = filledDots;
            } else {
                removeAllViews();
                filledCount = 0;
            }
        }
    }

    /**
     * Get the type of {@link View} which is displayed as an {@link IndicatorDots}.
     *
     * @return the indicator view.
     */
    public int getIndicatorType() {
        return indicatorType;
    }

    /**
     * Get the digits in the {@link IndicatorDots}.
     *
     * @return the pin length.
     */
    public int getPinLength() {
        return pinLength;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Non-zero types may hold no children, so the height is pinned to one dot to keep the row
        // from collapsing while dots come and go.
        if (indicatorType != 0) {
            ViewGroup.LayoutParams params = getLayoutParams();
            params.height = dotDiameter;

            requestLayout();
        }
    }

    /**
     * Set the type of {@link View} which is displayed as an {@link IndicatorDots}.
     *
     * @param indicatorType the type.
     */
    public void setIndicatorType(int indicatorType) {
        this.indicatorType = indicatorType;
        // Existing dots are dropped before rebuilding, otherwise type 0 would append a second set
        // of pinLength dots.
        removeAllViews();
        buildDots(getContext());
    }

    /**
     * Set the digits in the {@link IndicatorDots}.
     *
     * @param pinLength the length.
     */
    public void setPinLength(int pinLength) {
        this.pinLength = pinLength;
        // Rebuilds so that type 0 shows exactly the new number of dots.
        removeAllViews();
        buildDots(getContext());
    }
}
