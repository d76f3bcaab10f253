package navigation2;

/**
 * One item of the bottom bar: the route of the graph it opens, and its icon when not selected and
 * when selected.
 */
public abstract class NavScreen {
    public final String route;
    public final int unselectedIcon;
    public final int selectedIcon;

    public NavScreen(String route, int unselectedIcon, int selectedIcon) {
        this.route = route;
        this.unselectedIcon = unselectedIcon;
        this.selectedIcon = selectedIcon;
    }
}
