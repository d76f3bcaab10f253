/*
 * Field-less ViewState subclass shared as the single INSTANCE.
 */
package viewstate;

public final class ErrorViewState extends ViewState {

    public static final ErrorViewState INSTANCE = new ErrorViewState();
}
