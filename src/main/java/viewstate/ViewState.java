package viewstate;

/**
 * Base of the states that the config loader and the update check emit: the update check's
 * Idle/Loaded/Error view states and the loader's Idle/Loading/Error states (app.billing2).
 */
public abstract class ViewState {
}
