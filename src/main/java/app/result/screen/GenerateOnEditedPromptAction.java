/*
 * Event whose showAd flag ResultEventHandler passes to startGeneration, after setting the
 * regenerate-after-edit reward placement. Equality, hash and text all derive from that one flag.
 */
package app.result.screen;

public final class GenerateOnEditedPromptAction extends ResultScreenEvent {
    public final boolean showAd;

    public GenerateOnEditedPromptAction(boolean showAd) {
        this.showAd = showAd;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof GenerateOnEditedPromptAction)) return false;

        GenerateOnEditedPromptAction that = (GenerateOnEditedPromptAction) other;
        return this.showAd == that.showAd;
    }

    @Override
    public final int hashCode() {
        // true hashes to 1 and false to 0, consistent with equals.
        return this.showAd ? 1 : 0;
    }

    @Override
    public final String toString() {
        return "GenerateOnEditedPrompt(showAd=" + this.showAd + ")";
    }
}
