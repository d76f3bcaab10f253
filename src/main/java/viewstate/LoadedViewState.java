/*
 * ViewState subclass without fields, reused through its one INSTANCE.
 */
package viewstate;

public final class LoadedViewState extends ViewState {

    public static final LoadedViewState INSTANCE = new LoadedViewState();
}
