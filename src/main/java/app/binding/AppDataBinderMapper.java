/*
 * Maps the app's layout resource ids and root view tags to generated data binding classes for two
 * layouts. getDataBinder turns a resource id into a local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the expected text and
 * builds the matching binding. getLayoutId goes the other way, from tag to resource id.
 * collectDependencies adds the base adapters mapper, so layouts this mapper does not know can
 * still be resolved through it.
 */
package app.binding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.databinding.CardCloseBinding;
import app.databinding.HelpBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {
    /**
     * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means "not
     * one of this mapper's layouts".
     */
    private static final int LAYOUT_ACTIVITYHELP = 1;

    private static final int LAYOUT_ACTIVITYINTROSCREEN = 2;

    /**
     * Keyed by layout resource id, with the local constants above as values; getDataBinder
     * switches on those values.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvaza.iglocker.R.layout.activity_help, LAYOUT_ACTIVITYHELP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvaza.iglocker.R.layout.activity_intro_screen, LAYOUT_ACTIVITYINTROSCREEN);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // An unknown layoutId gives 0, skips the whole block and falls through to return null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Bound layouts carry a tag on their root; a root with no tag cannot be matched, so it
            // is an error rather than a null result.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYHELP: {
                    // The tag must equal the full layout text with its "_0" suffix; any other tag
                    // on a known layout throws instead of returning null.
                    if ("layout/activity_help_0".equals(tag)) {
                        return new HelpBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_help is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYINTROSCREEN: {
                    if ("layout/activity_intro_screen_0".equals(tag)) {
                        return new CardCloseBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_intro_screen is invalid. Received: " + tag);
                }
            }
        }
        // Null here tells the caller this mapper does not own the layout.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns null before the lookup, so views[0] below always exists.
        if(views == null || views.length == 0) {
            return null;
        }
        // Only checks that the first root view has a tag; every input that does not throw reaches
        // return null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
            throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0, the same value as a tag with no mapping.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdMap.tagToLayoutId.get(tag);
        // Unboxes the mapped resource id; an unknown tag gives 0.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only id 0 is mapped, to "_all"; any other id returns null.
        String tmpVal = BrIdMap.brIds.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // Adds the base adapters mapper as the one dependency.
        result.add(new DataBinderMapperImpl());
        return result;
    }

    public static class BrIdMap {
        public static final SparseArray<String> brIds = new SparseArray<String>(1);
        static {
            // Id 0 is named "_all".
            brIds.put(0, "_all"); 
        }
    }

    public static class LayoutIdMap {
        public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(2);
        static {
            tagToLayoutId.put("layout/activity_help_0", com.torvaza.iglocker.R.layout.activity_help);
            tagToLayoutId.put("layout/activity_intro_screen_0", com.torvaza.iglocker.R.layout.activity_intro_screen);
        }
    }
}
