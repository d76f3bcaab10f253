/*
 * Maps data-binding layout resource ids to generated binding classes for seven native ad layouts.
 * A static SparseIntArray turns each layout resource id into a small internal number from 1 to 7.
 * getDataBinder looks that number up, checks that the root view carries the exact
 * "layout/<name>_0" tag expected for it, and builds the matching binding, throwing when the tag is
 * missing or different. getLayoutId goes the other way, from a tag string to a layout id through
 * LayoutIdLookup. collectDependencies gives the data-binding runtime two further mappers to use as
 * well.
 */
package ai.prinolix.ads;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mirator.aiart.R;

import kotlin.jvm.internal.Intrinsics;

import databinding.LayoutAdmobNativeButtonBindingImpl;
import databinding.LayoutAdmobNativeButtonOutlineBindingImpl;
import databinding.LayoutAdmobNativeFullBindingImpl;
import databinding.LayoutAdmobNativeFullScreenBindingImpl;
import databinding.LayoutAdmobNativeSimpleBindingImpl;
import databinding.LayoutAdmobNativeSmallBindingImpl;
import databinding.LayoutAdmobNativeSmallVerticalBindingImpl;

import java.util.ArrayList;
import java.util.List;

import lookup.BrLookup;
import app.databinding2.LayoutIdLookup;
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Internal numbers start at 1 because SparseIntArray.get returns 0 for an absent key, so
     * getDataBinder can treat 0 as "not one of this mapper's layouts".
     */
    private static final int LAYOUT_LAYOUTADMOBNATIVEBUTTON = 1;
    private static final int LAYOUT_LAYOUTADMOBNATIVEBUTTONOUTLINE = 2;
    private static final int LAYOUT_LAYOUTADMOBNATIVEFULL = 3;
    private static final int LAYOUT_LAYOUTADMOBNATIVEFULLSCREEN = 4;
    private static final int LAYOUT_LAYOUTADMOBNATIVESIMPLE = 5;
    private static final int LAYOUT_LAYOUTADMOBNATIVESMALL = 6;
    private static final int LAYOUT_LAYOUTADMOBNATIVESMALLVERTICAL = 7;
    /**
     * Keyed by R.layout resource id, with the internal constants above as values. It is filled
     * once in the static initializer and read by both getDataBinder overloads.
     */
    public static final SparseIntArray layoutIds;

    static {
        // Capacity 7 matches the seven puts below. A new layout needs a new constant, a put here
        // and a case in the switch of getDataBinder.
        SparseIntArray internalIds = new SparseIntArray(7);
        layoutIds = internalIds;
        internalIds.put(R.layout.layout_admob_native_button, LAYOUT_LAYOUTADMOBNATIVEBUTTON);
        internalIds.put(R.layout.layout_admob_native_button_outline, LAYOUT_LAYOUTADMOBNATIVEBUTTONOUTLINE);
        internalIds.put(R.layout.layout_admob_native_full, LAYOUT_LAYOUTADMOBNATIVEFULL);
        internalIds.put(R.layout.layout_admob_native_full_screen, LAYOUT_LAYOUTADMOBNATIVEFULLSCREEN);
        internalIds.put(R.layout.layout_admob_native_simple, LAYOUT_LAYOUTADMOBNATIVESIMPLE);
        internalIds.put(R.layout.layout_admob_native_small, LAYOUT_LAYOUTADMOBNATIVESMALL);
        internalIds.put(R.layout.layout_admob_native_small_vertical, LAYOUT_LAYOUTADMOBNATIVESMALLVERTICAL);
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: the small-vertical layout's resource id gives 7, which selects the last case.
        // Any id not put in the static block gives 0, skips the tag checks and reaches the null
        // return.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag is read only for known layouts, so views of other layouts may be untagged.
            Object tag = view.getTag();
            if (tag == null) {
                // Thrown for any known layout whose root has no tag, before the tag's value is
                // compared.
                throw new RuntimeException("view must have a tag");
            }

            // Each case accepts only the one tag string for its layout, compared with equals. A
            // tag from another layout reaches that case's IllegalArgumentException, whose message
            // includes the tag that was received.
            switch (localizedLayoutId) {
            case LAYOUT_LAYOUTADMOBNATIVEBUTTON:
                if ("layout/layout_admob_native_button_0".equals(tag)) {
                    return new LayoutAdmobNativeButtonBindingImpl(view, component);
                }

                throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for layout_admob_native_button is invalid. Received: ", tag));
            case LAYOUT_LAYOUTADMOBNATIVEBUTTONOUTLINE:
                if ("layout/layout_admob_native_button_outline_0".equals(tag)) {
                    return new LayoutAdmobNativeButtonOutlineBindingImpl(view, component);
                }

                throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for layout_admob_native_button_outline is invalid. Received: ", tag));
            case LAYOUT_LAYOUTADMOBNATIVEFULL:
                if ("layout/layout_admob_native_full_0".equals(tag)) {
                    return new LayoutAdmobNativeFullBindingImpl(view, component);
                }

                throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for layout_admob_native_full is invalid. Received: ", tag));
            case LAYOUT_LAYOUTADMOBNATIVEFULLSCREEN:
                if ("layout/layout_admob_native_full_screen_0".equals(tag)) {
                    return new LayoutAdmobNativeFullScreenBindingImpl(view, component);
                }

                throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for layout_admob_native_full_screen is invalid. Received: ", tag));
            case LAYOUT_LAYOUTADMOBNATIVESIMPLE:
                if ("layout/layout_admob_native_simple_0".equals(tag)) {
                    return new LayoutAdmobNativeSimpleBindingImpl(view, component);
                }

                throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for layout_admob_native_simple is invalid. Received: ", tag));
            case LAYOUT_LAYOUTADMOBNATIVESMALL:
                if ("layout/layout_admob_native_small_0".equals(tag)) {
                    return new LayoutAdmobNativeSmallBindingImpl(view, component);
                }

                throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for layout_admob_native_small is invalid. Received: ", tag));
            case LAYOUT_LAYOUTADMOBNATIVESMALLVERTICAL:
                if ("layout/layout_admob_native_small_vertical_0".equals(tag)) {
                    return new LayoutAdmobNativeSmallVerticalBindingImpl(view, component);
                }

                throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for layout_admob_native_small_vertical is invalid. Received: ", tag));
            // Every value stored in layoutIds has a case above, so a number found in the map never
            // falls through to here.
            default:
                break;
            }
        }

        // Returned for any layout id that is not in layoutIds.
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        // A null tag gives 0, the same result as a tag with no entry in the lookup.
        if (tag == null) {
            return 0;
        }

        // The lookup result is cast to Integer. A missing key gives null, which the next line
        // turns into 0 instead of unboxing it.
        Integer tmpVal = (Integer) LayoutIdLookup.LAYOUT_IDS.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // This overload only checks that the first view of a known layout has a tag. It never
        // builds a binding and returns null in every case, including for a null or empty array.
        if (views != null && views.length != 0) {
            if (layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public final String convertBrIdToString(int localId) {
        // The result is BrLookup.keys.get(localId) cast to String. localId gets no range check
        // here.
        return (String) BrLookup.keys.get(localId);
    }

    @Override
    public final List collectDependencies() {
        // Capacity 2 holds the two dependent mappers: the base-adapter mapper from the
        // data-binding library and the string-resources module's mapper.
        ArrayList result = new ArrayList(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.prinolix.string_resources.DataBinderMapperImpl());
        return result;
    }
}
