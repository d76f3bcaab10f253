/*
 * Serializable record of a saved negative prompt whose tags are held as a single string. The
 * public constructor builds instances in code; the seenFields constructor is called by
 * SavedNegativePromptSerializer.deserialize after decoding, and the static Companion hands out
 * that serializer.
 */
package app.dratania;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class SavedNegativePrompt {
    public static final SavedNegativePromptCompanion Companion;
    public final long createdAt;
    public final String id;
    public final String prompt;
    public final String tags;

    static {
        Companion = new SavedNegativePromptCompanion();
    }

    /**
     * tags is not passed to Intrinsics.checkNotNullParameter and may be null. createdAt comes before tags here, but after
     * it in the serializer constructor.
     */
    public SavedNegativePrompt(String id, String prompt, long createdAt, String tags) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(prompt, "prompt");
        this.id = id;
        this.prompt = prompt;
        this.tags = tags;
        this.createdAt = createdAt;
    }

    /** Used by the serializer; all four fields must have been read. */
    public SavedNegativePrompt(int seenFields, String id, String prompt, String tags, long createdAt) {
        // 15 is bits 1, 2, 4 and 8, one per field in decode order id, prompt, tags, createdAt;
        // e.g. a record without createdAt arrives as 7 and is rejected.
        if((seenFields & 15) == 15) {
            this.id = id;
            this.prompt = prompt;
            this.tags = tags;
            this.createdAt = createdAt;
        }
        else {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 15, SavedNegativePromptSerializer.descriptor);
            // throwMissingFieldException always throws, so this throw only ends the branch without
            // assigning the final fields.
            throw null;
        }
    }

    @Override
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        }
        if(!(o instanceof SavedNegativePrompt)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.id, ((SavedNegativePrompt)o).id)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.prompt, ((SavedNegativePrompt)o).prompt)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.tags, ((SavedNegativePrompt)o).tags)) {
            return false;
        }
        // All four fields take part; tags is compared with Intrinsics.areEqual, so two null tags
        // are equal.
        return this.createdAt == ((SavedNegativePrompt)o).createdAt;
    }

    @Override
    public int hashCode() {
        long createdAt = this.createdAt;
        // id's hash times 31 seeds the chain through prompt and tags, and the XOR-folded createdAt
        // is added last without a further multiply.
        return q.d_2.q(this.tags, q.d_2.q(this.prompt, this.id.hashCode() * 31, 31), 31) + (int) (createdAt ^ createdAt >>> 32);
    }

    @Override
    public String toString() {
        return new StringBuilder("SavedNegativePrompt(id=").append(this.id).append(", prompt=").append(this.prompt)
                .append(", tags=").append(this.tags).append(", createdAt=").append(this.createdAt).append(")").toString();
    }
}
