/*
 * Exposes two distinct IdleViewState objects, INSTANCE and INSTANCE2, which reference comparison
 * tells apart.
 */
package viewstate;

public final class IdleViewState extends ViewState {

    public static final IdleViewState INSTANCE = new IdleViewState();
    public static final IdleViewState INSTANCE2 = new IdleViewState();
}
