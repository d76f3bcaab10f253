/*
 * A home event with no data, exposed as the shared INSTANCE.
 */
package app.home.remix;

import app.home.actions.HomeEvent;

public final class ResetPrompt extends HomeEvent {
    public static final ResetPrompt INSTANCE = new ResetPrompt();
}
