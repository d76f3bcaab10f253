/*
 * Home event that carries the edited prompt text and is compared and hashed by that string.
 */
package app.home.remix;

import app.home.actions.HomeEvent;

import kotlin.jvm.internal.Intrinsics;

public final class PromptUpdated extends HomeEvent {
  public final String updatedPrompt;

  public PromptUpdated(String updatedPrompt) {
    super();
    // Null is rejected here, so hashCode can dereference updatedPrompt without a check.
    Intrinsics.checkNotNullParameter(updatedPrompt, "updatedPrompt");
    this.updatedPrompt = updatedPrompt;
  }

  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof PromptUpdated)) return false;
    PromptUpdated that = (PromptUpdated) o;
    // Two events match when their prompts are equal strings, for example both "a cat".
    if (!Intrinsics.areEqual(updatedPrompt, that.updatedPrompt)) return false;
    return true;
  }

  public int hashCode() {
    return updatedPrompt.hashCode();
  }

  public String toString() {
    return "PromptUpdated(updatedPrompt=" + updatedPrompt + ")";
  }
}
