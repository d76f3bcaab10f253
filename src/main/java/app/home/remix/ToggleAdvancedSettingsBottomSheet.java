/*
 * HomeEvent with no fields. Any two instances compare equal and hash to 1.
 */
package app.home.remix;

import app.home.actions.HomeEvent;

public final class ToggleAdvancedSettingsBottomSheet extends HomeEvent {

  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ToggleAdvancedSettingsBottomSheet)) return false;
    return true;
  }

  public int hashCode() {
    return 1;
  }

  public String toString() {
    return "ToggleAdvancedSettingsBS(toggle=true)";
  }
}
