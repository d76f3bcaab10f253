/*
 * Home event that carries a chosen aspect-ratio index, with equality and hash based on that int
 * alone.
 */
package app.home.remix;

import app.home.actions.HomeEvent;

public final class SelectAspectRatio extends HomeEvent {
  public final int index;

  /**
   * No range check is made here, so any int, including a negative one, is stored.
   */
  public SelectAspectRatio(int index) {
    this.index = index;
  }

  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof SelectAspectRatio)) return false;
    SelectAspectRatio that = (SelectAspectRatio) o;
    return index == that.index;
  }

  public int hashCode() {
    return Integer.hashCode(index);
  }

  public String toString() {
    return "SelectAspectRatio(index=" + index + ")";
  }
}
