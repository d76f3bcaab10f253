/*
 * Field-free HomeEvent. All instances are equal to each other and hash to 1.
 */
package app.home.remix;

import app.home.actions.HomeEvent;

public final class ToggleStylesBottomSheet extends HomeEvent {

  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ToggleStylesBottomSheet)) return false;
    return true;
  }

  public int hashCode() {
    return 1;
  }

  public String toString() {
    return "ToggleStylesBottomSheet(toggle=true)";
  }
}
