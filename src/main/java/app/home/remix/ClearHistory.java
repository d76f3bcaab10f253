/*
 * A home event with no data, exposed as the shared INSTANCE.
 */
package app.home.remix;

import app.home.actions.HomeEvent;

public final class ClearHistory extends HomeEvent {
    public static final ClearHistory INSTANCE = new ClearHistory();
}
