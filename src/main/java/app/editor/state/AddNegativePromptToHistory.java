/*
 * Editor action that holds a prompt string and its list of tags. Both are required to be non-null
 * when it is built. Equality and hashing work by value over the two fields, so two instances built
 * from equal strings and equal lists compare equal.
 */
package app.editor.state;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class AddNegativePromptToHistory extends app.editor.state.EditorAction {
    public final String prompt;
    public final List tagsList;

    public AddNegativePromptToHistory(String prompt, List tagsList) {
        Intrinsics.checkNotNullParameter(prompt, "prompt");
        Intrinsics.checkNotNullParameter(tagsList, "tagsList");
        this.prompt = prompt;
        this.tagsList = tagsList;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AddNegativePromptToHistory)) {
            return false;
        }
        AddNegativePromptToHistory addNegativePromptToHistory = (AddNegativePromptToHistory) obj;
        return Intrinsics.areEqual(this.prompt, addNegativePromptToHistory.prompt) && Intrinsics.areEqual(this.tagsList, addNegativePromptToHistory.tagsList);
    }

    public final int hashCode() {
        // The hash is the prompt's hash times 31 plus the list's hash, so it changes if the list's
        // contents change after construction.
        return this.tagsList.hashCode() + (this.prompt.hashCode() * 31);
    }

    public final String toString() {
        return "AddNegativePromptToHistory(prompt=" + this.prompt + ", tagsList=" + this.tagsList + ")";
    }
}
