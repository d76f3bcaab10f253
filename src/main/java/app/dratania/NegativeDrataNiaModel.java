/*
 * Immutable value for a saved negative prompt: id, prompt text, tag list, creation time and a
 * selection flag. Selection is changed by building a new instance through copyWithSelected;
 * equals, hashCode and toString cover all five fields.
 */
package app.dratania;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public final class NegativeDrataNiaModel {
    public final long createdAt;
    public final String id;
    public final boolean isSelected;
    public final String prompt;
    public final List tags;

    /**
     * New models start unselected.
     */
    public NegativeDrataNiaModel(String id, String prompt, List tags, long createdAt) {
        this(id, prompt, tags, createdAt, false);
    }

    public NegativeDrataNiaModel(String id, String prompt, List tags, long createdAt, boolean isSelected) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(prompt, "prompt");
        Intrinsics.checkNotNullParameter(tags, "tags");
        this.id = id;
        this.prompt = prompt;
        this.tags = tags;
        this.createdAt = createdAt;
        this.isSelected = isSelected;
    }

    /** Returns a copy of the given model with only the selection state replaced. */
    public static NegativeDrataNiaModel copyWithSelected(NegativeDrataNiaModel history, boolean isSelected) {
        // All fields but isSelected are taken from history unchanged; the tag list is passed on as
        // the same reference.
        String id = history.id;
        String prompt = history.prompt;
        List tags = history.tags;
        long createdAt = history.createdAt;
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(prompt, "prompt");
        Intrinsics.checkNotNullParameter(tags, "tags");
        return new NegativeDrataNiaModel(id, prompt, tags, createdAt, isSelected);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof NegativeDrataNiaModel)) {
            return false;
        } else {
            NegativeDrataNiaModel other = (NegativeDrataNiaModel)o;
            if (!Intrinsics.areEqual(this.id, other.id)) {
                return false;
            } else if (!Intrinsics.areEqual(this.prompt, other.prompt)) {
                return false;
            } else if (!Intrinsics.areEqual(this.tags, other.tags)) {
                return false;
            } else {
                // createdAt is compared as a primitive, and isSelected is checked only when the
                // timestamps match.
                return this.createdAt == other.createdAt ? this.isSelected == other.isSelected : false;
            }
        }
    }

    @Override
    public int hashCode() {
        int idHash = this.id.hashCode() * 31;
        int promptHash = q.d_2.q(this.prompt, idHash, 31);
        int tagsHash = (promptHash + this.tags.hashCode()) * 31;
        long createdAt = this.createdAt;
        // The long is folded into an int by XOR of its high and low halves: createdAt (1L << 32) +
        // 5 gives 1 ^ 5 = 4. isSelected adds 1 or 0 last, so two models differing only in
        // selection hash one apart.
        return (tagsHash + (int) (createdAt ^ createdAt >>> 32)) * 31 + (this.isSelected ? 1 : 0);
    }

    @Override
    public String toString() {
        // tags is printed with the list's own toString.
        return new StringBuilder("NegativeDrataNiaModel(id=").append(this.id).append(", prompt=")
                .append(this.prompt).append(", tags=").append(this.tags).append(", createdAt=").append(this.createdAt)
                .append(", isSelected=").append(this.isSelected).append(")").toString();
    }
}
