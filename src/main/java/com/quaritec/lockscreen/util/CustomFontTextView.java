/*
 * Text view whose typeface is chosen from a font name, either read from the fontname attribute at
 * inflation or passed later to setFontName; both routes go through loadTypeface and FontCache.
 */
package com.quaritec.lockscreen.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.ads.FontCache;
import com.torvaza.iglocker.R;

public class CustomFontTextView extends AppCompatTextView {

    public CustomFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(context, attrs);
    }

    public CustomFontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributes(context, attrs);
    }

    public final void applyAttributes(final Context context, final AttributeSet attrs) {
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomFontTextView);
        String fontName = a.getString(R.styleable.CustomFontTextView_fontname);
        attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android",
                "textStyle", 0);
        Typeface customFont = loadTypeface(context, fontName);
        setTypeface(customFont);
        // Recycled only after the font name has been read from it.
        a.recycle();
    }

    public final Typeface loadTypeface(final Context context, final String fontName) {
        // Matches the name against two string resources; every branch, including a null or unknown
        // name, loads the same asset path through FontCache.
        if (context.getString(R.string.font_sf_display_regular).equals(fontName))
            return FontCache.loadTypeface("fonts/JockeyOne.otf", context);
        else if (context.getString(R.string.font_sf_text_regular).equals(fontName))
            return FontCache.loadTypeface("fonts/JockeyOne.otf", context);

        return FontCache.loadTypeface("fonts/JockeyOne.otf", context);
    }

    public void setFontName(String fontName) {
        final Context context = getContext();
        Typeface customFont = loadTypeface(context, fontName);
        setTypeface(customFont);
    }
}
