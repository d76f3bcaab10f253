/*
 * Home event that carries an edited negative prompt and is compared and hashed by its text.
 */
package app.home.remix;

import app.home.actions.HomeEvent;

import kotlin.jvm.internal.Intrinsics;

public final class NegativePromptUpdated extends HomeEvent {
  public final String updatedNegativePrompt;

  public NegativePromptUpdated(String updatedNegativePrompt) {
    super();
    // Null is rejected at construction, which is why hashCode can call the string directly.
    Intrinsics.checkNotNullParameter(updatedNegativePrompt, "updatedNegativePrompt");
    this.updatedNegativePrompt = updatedNegativePrompt;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof NegativePromptUpdated)) return false;
    NegativePromptUpdated that = (NegativePromptUpdated) o;
    // Events are equal when their strings are equal, for example two events that both carry
    // "blurry".
    if (!Intrinsics.areEqual(updatedNegativePrompt, that.updatedNegativePrompt)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    return updatedNegativePrompt.hashCode();
  }

  @Override
  public String toString() {
    return "NegativePromptUpdated(updatedNegativePrompt=" + updatedNegativePrompt + ")";
  }
}
