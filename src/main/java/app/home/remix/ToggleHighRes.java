/*
 * Home event that carries the requested high-resolution on/off state, compared and hashed by that
 * boolean.
 */
package app.home.remix;

import app.home.actions.HomeEvent;

import app.util.ComposableArgs;

public final class ToggleHighRes extends HomeEvent {
  public final boolean toggleState;

  public ToggleHighRes(boolean toggleState) {
    this.toggleState = toggleState;
  }

  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ToggleHighRes)) return false;
    ToggleHighRes that = (ToggleHighRes) o;
    return toggleState == that.toggleState;
  }

  public int hashCode() {
    // true hashes to 1 and false to 0, so equal events share a hash.
    return toggleState ? 1 : 0;
  }

  public String toString() {
    // The text is built from the prefix, the boolean and a closing parenthesis.
    return ComposableArgs.finish(new StringBuilder("ToggleHighRes(toggleState="), toggleState, ")");
  }
}
