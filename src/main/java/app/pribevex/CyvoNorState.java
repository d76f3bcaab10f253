/*
 * Holds an open flag paired with a tags config, with value equality and a copy helper that uses a
 * bit mask to choose which fields to keep.
 */
package app.pribevex;

import kotlin.jvm.internal.Intrinsics;

import app.keywords.KeywordsConfig;

/// UI state of the tags bottom sheet
public final class CyvoNorState {
    public final boolean isOpen;
    public final KeywordsConfig tags;

    public CyvoNorState(boolean isOpen, KeywordsConfig tags) {
        Intrinsics.checkNotNullParameter(tags, "tags");
        this.isOpen = isOpen;
        this.tags = tags;
    }

    /**
     * Default state: closed, with a newly built KeywordsConfig.
     */
    public CyvoNorState() {
        this(false, new KeywordsConfig());
    }

    /**
     * Bit 1 keeps isOpen from the source and bit 2 keeps tags; where a bit is clear, the argument
     * is used. Example: mask 2 with isOpen true gives an open state that shares the old tags.
     */
    public static CyvoNorState copy(CyvoNorState cyvoNorState, boolean isOpen, KeywordsConfig tags, int mask) {
        if ((mask & 1) != 0) {
            isOpen = cyvoNorState.isOpen;
        }

        if ((mask & 2) != 0) {
            tags = cyvoNorState.tags;
        }

        cyvoNorState.getClass();
        Intrinsics.checkNotNullParameter(tags, "tags");
        return new CyvoNorState(isOpen, tags);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CyvoNorState)) {
            return false;
        }
        CyvoNorState cyvoNorState = (CyvoNorState) obj;
        if (this.isOpen != cyvoNorState.isOpen) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tags, cyvoNorState.tags)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int openHash = this.isOpen ? 1 : 0;
        // Both fields feed the hash, as they do in equals, so equal states hash alike.
        return this.tags.hashCode() + (openHash * 31);
    }

    @Override
    public final String toString() {
        return "CyvoNorState(isOpen=" + this.isOpen + ", tags=" + this.tags + ")";
    }
}
