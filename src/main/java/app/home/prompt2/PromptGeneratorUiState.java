/*
 * Immutable snapshot of the prompt screen: an image list, a free-tries count and a subscription
 * flag, with value equality over all three. copy$default builds a changed copy, where each set bit
 * of mask keeps the old field instead of the passed one.
 */
package app.home.prompt2;

import java.util.List;

public final class PromptGeneratorUiState {
    public final long freeTries;
    public final boolean isSubscribed;
    public final List images;

    public PromptGeneratorUiState(List list, long freeTries, boolean isSubscribed) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "images");
        this.images = list;
        this.freeTries = freeTries;
        this.isSubscribed = isSubscribed;
    }

    /**
     * Bit 1 keeps images, bit 2 keeps freeTries and bit 4 keeps isSubscribed. For example, mask 5
     * with freeTries 3 returns the old images and flag with freeTries set to 3.
     */
    public static PromptGeneratorUiState copy$default(PromptGeneratorUiState promptGeneratorUiState, List list, long freeTries, boolean isSubscribed, int mask) {
        if ((mask & 1) != 0) {
            list = promptGeneratorUiState.images;
        }
        if ((mask & 2) != 0) {
            freeTries = promptGeneratorUiState.freeTries;
        }
        if ((mask & 4) != 0) {
            isSubscribed = promptGeneratorUiState.isSubscribed;
        }
        promptGeneratorUiState.getClass();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "images");
        return new PromptGeneratorUiState(list, freeTries, isSubscribed);
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PromptGeneratorUiState)) {
            return false;
        }
        PromptGeneratorUiState promptGeneratorUiState = (PromptGeneratorUiState) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.images, promptGeneratorUiState.images)) {
            return false;
        }
        if (this.freeTries != promptGeneratorUiState.freeTries) {
            return false;
        }
        return this.isSubscribed == promptGeneratorUiState.isSubscribed;
    }

    public final int hashCode() {
        // Computed as (images*31 + foldedTries)*31 + flag. The long is folded by XOR of its high
        // and low halves, so freeTries 5 contributes 5.
        int hashCode = this.images.hashCode() * 31;
        long tries = this.freeTries;
        int i = (hashCode + ((int) (tries ^ (tries >>> 32)))) * 31;
        boolean subscribed = this.isSubscribed;
        // The flag adds 1 when true and 0 when false.
        int i2 = subscribed ? 1 : 0;
        return i + i2;
    }

    public final String toString() {
        return "PromptGeneratorUiState(images=" + this.images + ", freeTries=" + this.freeTries + ", isSubscribed=" + this.isSubscribed + ")";
    }
}
