/*
 * Single shared navigation item for the text-to-image graph, built from its route string and two
 * drawable resources.
 */
package navigation2;

import com.mirator.aiart.R;

public final class TextToImageNavItem extends NavScreen {
    public static final TextToImageNavItem INSTANCE = new TextToImageNavItem();

    public TextToImageNavItem() {
        super("text_to_image_graph_route", R.drawable.ic_home_unselected, R.drawable.ic_home);
    }
}
