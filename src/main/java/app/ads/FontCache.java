/*
 * Caches typefaces loaded from assets by file name, so each file is created once and later calls
 * return the stored instance from a static map shared by all callers.
 */
package app.ads;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

public class FontCache {
 
    public static Map<String, Typeface> typefaces = new HashMap<String, Typeface>();
 
  
    public static Typeface loadTypeface(String fileName, Context context) {
        Typeface tf = null;
        if (!typefaces.containsKey(fileName)) {
            tf = Typeface.createFromAsset(context.getAssets(), fileName);
            typefaces.put(fileName, tf);
        }
        return typefaces.get(fileName);
    }
 
}
