/*
 * An immutable home event carrying a prompt and its tag list. It has value-based equality, so
 * events with equal prompt and equal tags compare equal.
 */
package app.home.remix;

import app.home.actions.HomeEvent;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class AddNegativePromptToHistory extends HomeEvent {
    public final String prompt;
    public final List tags;


    /**
     * Both arguments go through Intrinsics null checks before assignment, so a null prompt or list
     * throws here.
     */
    public AddNegativePromptToHistory(String str, List list) {
        Intrinsics.checkNotNullParameter(str, "prompt");
        Intrinsics.checkNotNullParameter(list, "tags");
        this.prompt = str;
        this.tags = list;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AddNegativePromptToHistory)) {
            return false;
        }
        AddNegativePromptToHistory addScreenNegativePromptToHistory = (AddNegativePromptToHistory) obj;
        if (!Intrinsics.areEqual(this.prompt, addScreenNegativePromptToHistory.prompt)) {
            return false;
        }
        return Intrinsics.areEqual(this.tags, addScreenNegativePromptToHistory.tags);
    }

    public final int hashCode() {
        // Computes prompt hash times 31 plus tags hash, which matches equals comparing both
        // fields.
        return this.tags.hashCode() + (this.prompt.hashCode() * 31);
    }

    public final String toString() {
        // The label printed is AddScreenNegativePromptToHistory, not the class name, so searches
        // in logs must use this string.
        return "AddScreenNegativePromptToHistory(prompt=" + this.prompt + ", tags=" + this.tags + ")";
    }
}
