/*
 * Stateless idle view state, used through one shared instance and compared by identity.
 */
package app.billing2;

import viewstate.ViewState;

public final class IdleState extends ViewState {
    public static final IdleState instance = new IdleState();
}
