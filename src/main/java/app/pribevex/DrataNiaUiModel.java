/*
 * Wraps a non-null prompt list as a value whose equality, hash and string form come from the list
 * alone.
 */
package app.pribevex;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/// UI state holding the prompt history list
public final class DrataNiaUiModel {
    /**
     * Stored as passed and not copied, so changes to the list show through this model and its
     * hash.
     */
    public final List promptList;

    public DrataNiaUiModel(List promptList) {
        Intrinsics.checkNotNullParameter(promptList, "promptList");
        this.promptList = promptList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof DrataNiaUiModel)) {
            return false;
        }

        DrataNiaUiModel drataNiaUiModel = (DrataNiaUiModel) obj;
        // areEqual defers to the list's own equals, so two models holding equal lists are equal.
        if (!Intrinsics.areEqual(this.promptList, drataNiaUiModel.promptList)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return this.promptList.hashCode();
    }

    @Override
    public final String toString() {
        return "DrataNiaUiModel(promptList=" + this.promptList + ")";
    }
}
