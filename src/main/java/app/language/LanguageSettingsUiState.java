/*
 * Immutable screen state pairing a list of languages with the index of the selected one, compared
 * and hashed by both values.
 */
package app.language;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class LanguageSettingsUiState {
    public final List languages;
    public final int selectedLanguageIndex;

    /**
     * The list must be non-null. The index is stored as given and is not checked against the
     * list's size.
     */
    public LanguageSettingsUiState(List languages, int selectedLanguageIndex) {
        Intrinsics.checkNotNullParameter(languages, "languages");
        this.languages = languages;
        this.selectedLanguageIndex = selectedLanguageIndex;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LanguageSettingsUiState)) return false;
        LanguageSettingsUiState o = (LanguageSettingsUiState) other;
        return Intrinsics.areEqual(this.languages, o.languages) && this.selectedLanguageIndex == o.selectedLanguageIndex;
    }

    @Override
    public final int hashCode() {
        // Combines the list hash and the index with a multiplier of 31, matching equals, which
        // compares the lists element by element.
        return (this.languages.hashCode() * 31) + this.selectedLanguageIndex;
    }

    @Override
    public final String toString() {
        return "LanguageSettingsUiState(languages=" + this.languages + ", selectedLanguageIndex=" + this.selectedLanguageIndex + ')';
    }
}
