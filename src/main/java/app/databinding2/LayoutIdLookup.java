/*
 * Fills a static map from three layout tag strings, each ending in "_0", to their generated layout
 * resource ids, so a layout can be found by its tag.
 */
package app.databinding2;

import com.mirator.aiart.R;

import java.util.HashMap;

public abstract class LayoutIdLookup {

    public static final HashMap LAYOUT_IDS;

    static {
        HashMap hashMap = new HashMap(3);
        LAYOUT_IDS = hashMap;
        hashMap.put("layout/crop_item_asset_0", Integer.valueOf(R.layout.crop_item_asset));
        hashMap.put("layout/crop_item_label_0", Integer.valueOf(R.layout.crop_item_label));
        hashMap.put("layout/item_free_crop_0", Integer.valueOf(R.layout.item_free_crop));
    }
}
