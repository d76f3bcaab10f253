/*
 * Home event that carries whether the models sheet should offer to discard the unclip, compared by
 * that flag.
 */
package app.home.remix;

import app.home.actions.HomeEvent;

import app.util.ComposableArgs;

public final class ToggleModelsBottomSheet extends HomeEvent {
  public final boolean shouldShowDiscardUnclip;

  /**
   * The constructor parameter shouldShowDiscard is stored in shouldShowDiscardUnclip.
   */
  public ToggleModelsBottomSheet(boolean shouldShowDiscard) {
    this.shouldShowDiscardUnclip = shouldShowDiscard;
  }

  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ToggleModelsBottomSheet)) return false;
    ToggleModelsBottomSheet that = (ToggleModelsBottomSheet) o;
    return shouldShowDiscardUnclip == that.shouldShowDiscardUnclip;
  }

  public int hashCode() {
    // The hash is 32 when the flag is true and 31 when it is false.
    return 31 + (shouldShowDiscardUnclip ? 1 : 0);
  }

  public String toString() {
    return ComposableArgs.finish(new StringBuilder("ToggleModelsBottomSheet(toggle=true, shouldShowDiscardUnclip="), shouldShowDiscardUnclip, ")");
  }
}
