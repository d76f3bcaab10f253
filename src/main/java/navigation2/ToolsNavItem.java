/*
 * Single shared navigation item for the tools graph route, with its two icon drawables.
 */
package navigation2;

import com.mirator.aiart.R;

public final class ToolsNavItem extends NavScreen {
    public static final ToolsNavItem INSTANCE = new ToolsNavItem();

    public ToolsNavItem() {
        super("tools_graph_route", R.drawable.ic_tools, R.drawable.ic_tools_selected);
    }
}
