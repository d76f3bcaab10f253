/*
 * Home event that carries a DialogBase to show, compared by that dialog.
 */
package app.home.remix;

import app.home.actions.HomeEvent;

import analytics.DialogBase;

import kotlin.jvm.internal.Intrinsics;

public final class ShowDialog extends HomeEvent {
  public final DialogBase errorDialogs;

  /**
   * The parameter error is stored in errorDialogs without a null check.
   */
  public ShowDialog(DialogBase error) {
    super();
    this.errorDialogs = error;
  }

  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ShowDialog)) return false;
    ShowDialog that = (ShowDialog) o;
    // areEqual delegates to the dialog's equals, and it also treats two nulls as equal.
    if (!Intrinsics.areEqual(errorDialogs, that.errorDialogs)) return false;
    return true;
  }

  public int hashCode() {
    return errorDialogs.hashCode();
  }

  public String toString() {
    return "ShowDialog(errorDialogs=" + errorDialogs + ")";
  }
}
