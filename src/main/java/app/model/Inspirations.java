/*
 * Holds one record decoded by InspirationsSerializer: an int id, prompt, thumbnail string, style
 * id, aspect-ratio string, long seed and a selected flag. The only constructor takes a seenMask of
 * the fields that were read. It rejects input that lacks any of the first six fields and sets
 * selected to false when that field is absent.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;


@Serializable
public final class Inspirations {
	public static final InspirationsCompanion Companion = new InspirationsCompanion();
	public final int id;
	public final String prompt;
	public final String thumbnail;
	public final int styleId;
	public final String aspectRatio;
	public final long seed;
	public final boolean selected;

	// The first six fields are required; bits in seenMask mark which fields were read.
	public Inspirations(int seenMask, int id, String prompt, String thumbnail, int styleId, String aspectRatio, long seed, boolean selected) {
		// Example: a payload without seed gives seenMask 31, and 31 & 63 is 31, not 63, so the
		// missing-field exception is thrown against the serializer's descriptor.
		if (63 != (seenMask & 63)) {
			PluginExceptionsKt.throwMissingFieldException(seenMask, 63, InspirationsSerializer.descriptor);
			throw null;
		}
		this.id = id;
		this.prompt = prompt;
		this.thumbnail = thumbnail;
		this.styleId = styleId;
		this.aspectRatio = aspectRatio;
		this.seed = seed;
		// Bit 64 marks selected as read; when it is clear, the field is false whatever argument
		// was passed.
		if ((seenMask & 64) == 0) {
			this.selected = false;
		} else {
			this.selected = selected;
		}
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof Inspirations)) {
			return false;
		}
		Inspirations inspirations = (Inspirations) obj;
		return this.id == inspirations.id && Intrinsics.areEqual(this.prompt, inspirations.prompt) && Intrinsics.areEqual(this.thumbnail, inspirations.thumbnail) && this.styleId == inspirations.styleId && Intrinsics.areEqual(this.aspectRatio, inspirations.aspectRatio) && this.seed == inspirations.seed && this.selected == inspirations.selected;
	}

	@Override
	public final int hashCode() {
		int hash = (java.util.Objects.hashCode(this.prompt) + this.id * 31) * 31;
		hash = ((java.util.Objects.hashCode(this.thumbnail) + hash) * 31 + this.styleId) * 31;
		hash = (java.util.Objects.hashCode(this.aspectRatio) + hash) * 31;
		long j = this.seed;
		// The long seed is folded to an int by XORing its high and low halves; for example seed
		// 4294967297 (2^32 + 1) gives 1 ^ 1 = 0.
		return ((hash + ((int) (j ^ (j >>> 32)))) * 31) + (this.selected ? 1 : 0);
	}

	@Override
	public final String toString() {
		return app.util.ComposableArgs.finish(new StringBuilder("Inspirations(id=").append(this.id).append(", prompt=").append(this.prompt).append(", thumbnail=").append(this.thumbnail).append(", styleId=").append(this.styleId).append(", aspectRatio=").append(this.aspectRatio).append(", seed=").append(this.seed).append(", selected="), this.selected, ")");
	}
}
