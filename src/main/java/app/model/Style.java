/*
 * Holds one style record: two int ids, a name, a thumbnail, two optional prompt strings, a
 * nullable premium flag, selected and favourite flags and a long creation time. The seenMask
 * constructor requires the first four fields, gives the other six fixed defaults, and reports
 * missing fields against StyleSerializer.descriptor. The plain constructor stores any values
 * without checks, and copy$default builds through it. equals, hashCode and toString cover all ten
 * fields.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

import unnamed.ComposeHelpers;

@Serializable
public final class Style {
	public static final StyleCompanion Companion = new StyleCompanion();
	public final int id;
	public final int incrementalId;
	public final String name;
	public final String thumbnail;
	public final String initPrompt;
	public final String negInitPrompt;
	/**
	 * A boxed Boolean: the plain constructor and copy$default can leave it null, but the seenMask
	 * constructor defaults it to Boolean.FALSE.
	 */
	public final Boolean isPremium;
	public final boolean selected;
	public final boolean isFavourite;
	/**
	 * 0 when absent from decoded input.
	 */
	public final long createdAt;

	// The first four fields are required; bits in seenMask mark which fields were read.
	public Style(int seenMask, int id, int incrementalId, String name, String thumbnail, String initPrompt, String negInitPrompt, Boolean isPremium, boolean selected, boolean isFavourite, long createdAt) {
		// 15 covers bits 1, 2, 4 and 8, which are id, incrementalId, name and thumbnail. Example:
		// seenMask 11, with name unread, gives 11 & 15 = 11, so the exception is thrown.
		if (15 != (seenMask & 15)) {
			PluginExceptionsKt.throwMissingFieldException(seenMask, 15, StyleSerializer.descriptor);
			throw null;
		}
		this.id = id;
		this.incrementalId = incrementalId;
		this.name = name;
		this.thumbnail = thumbnail;
		// Bits 16 through 512 cover the optional fields in order; each absent field takes its
		// default instead of the passed argument.
		if ((seenMask & 16) == 0) {
			this.initPrompt = null;
		} else {
			this.initPrompt = initPrompt;
		}
		if ((seenMask & 32) == 0) {
			this.negInitPrompt = null;
		} else {
			this.negInitPrompt = negInitPrompt;
		}
		if ((seenMask & 64) == 0) {
			this.isPremium = Boolean.FALSE;
		} else {
			this.isPremium = isPremium;
		}
		if ((seenMask & 128) == 0) {
			this.selected = false;
		} else {
			this.selected = selected;
		}
		if ((seenMask & 256) == 0) {
			this.isFavourite = false;
		} else {
			this.isFavourite = isFavourite;
		}
		if ((seenMask & 512) == 0) {
			this.createdAt = 0L;
		} else {
			this.createdAt = createdAt;
		}
	}

	/**
	 * Unlike the seenMask constructor, this one checks nothing, so any reference passed in is
	 * stored as is.
	 */
	public Style(int id, int incrementalId, String name, String thumbnail, String initPrompt, String negInitPrompt, Boolean isPremium, boolean selected, boolean isFavourite, long createdAt) {
		this.id = id;
		this.incrementalId = incrementalId;
		this.name = name;
		this.thumbnail = thumbnail;
		this.initPrompt = initPrompt;
		this.negInitPrompt = negInitPrompt;
		this.isPremium = isPremium;
		this.selected = selected;
		this.isFavourite = isFavourite;
		this.createdAt = createdAt;
	}

	// Keeps the fields whose bit is set in mask; cleared 256 and 512 bits take the given values.
	public static Style copy$default(Style style, boolean isFavourite, long createdAt, int mask) {
		// A set bit takes the source's value. For cleared bits 1 to 128 the local becomes 0, null
		// or false, and the checks before construction then need bits 4 and 8 set. Example: mask
		// 255 keeps the first eight fields and takes isFavourite and createdAt from the arguments.
		int id;
		int incrementalId;
		String name;
		String thumbnail;
		String initPrompt;
		String negInitPrompt;
		Boolean isPremium;
		boolean selected;
		boolean favourite;
		long created;
		if ((mask & 1) != 0) {
			id = style.id;
		} else {
			id = 0;
		}
		if ((mask & 2) != 0) {
			incrementalId = style.incrementalId;
		} else {
			incrementalId = 0;
		}
		if ((mask & 4) != 0) {
			name = style.name;
		} else {
			name = null;
		}
		if ((mask & 8) != 0) {
			thumbnail = style.thumbnail;
		} else {
			thumbnail = null;
		}
		if ((mask & 16) != 0) {
			initPrompt = style.initPrompt;
		} else {
			initPrompt = null;
		}
		if ((mask & 32) != 0) {
			negInitPrompt = style.negInitPrompt;
		} else {
			negInitPrompt = null;
		}
		if ((mask & 64) != 0) {
			isPremium = style.isPremium;
		} else {
			isPremium = null;
		}
		if ((mask & 128) != 0) {
			selected = style.selected;
		} else {
			selected = false;
		}
		if ((mask & 256) != 0) {
			favourite = style.isFavourite;
		} else {
			favourite = isFavourite;
		}
		if ((mask & 512) != 0) {
			created = style.createdAt;
		} else {
			created = createdAt;
		}
		// getClass() makes a null style throw even when mask is 0 and no field has been read.
		style.getClass();
		Intrinsics.checkNotNullParameter(name, "name");
		Intrinsics.checkNotNullParameter(thumbnail, "thumbnail");
		return new Style(id, incrementalId, name, thumbnail, initPrompt, negInitPrompt, isPremium, selected, favourite, created);
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof Style)) {
			return false;
		}
		Style style = (Style) obj;
		return this.id == style.id && this.incrementalId == style.incrementalId && Intrinsics.areEqual(this.name, style.name) && Intrinsics.areEqual(this.thumbnail, style.thumbnail) && Intrinsics.areEqual(this.initPrompt, style.initPrompt) && Intrinsics.areEqual(this.negInitPrompt, style.negInitPrompt) && Intrinsics.areEqual(this.isPremium, style.isPremium) && this.selected == style.selected && this.isFavourite == style.isFavourite && this.createdAt == style.createdAt;
	}

	@Override
	public final int hashCode() {
		// The hash is a 31-based running total that starts from id and incrementalId; nullable
		// Strings and isPremium add 0 when null.
		int hashMix = (java.util.Objects.hashCode(this.thumbnail) + (java.util.Objects.hashCode(this.name) + ((this.id * 31) + this.incrementalId) * 31) * 31) * 31;
		String initPrompt = this.initPrompt;
		int hashCode = (hashMix + (initPrompt == null ? 0 : initPrompt.hashCode())) * 31;
		String negInitPrompt = this.negInitPrompt;
		int hashCode2 = (hashCode + (negInitPrompt == null ? 0 : negInitPrompt.hashCode())) * 31;
		Boolean isPremium = this.isPremium;
		int hashCode3 = (hashCode2 + (isPremium != null ? isPremium.hashCode() : 0)) * 31;
		int hashCode4 = (hashCode3 + (this.selected ? 1 : 0)) * 31;
		int hashCode5 = (hashCode4 + (this.isFavourite ? 1 : 0)) * 31;
		long createdAt = this.createdAt;
		// createdAt is folded to an int by XORing its high and low 32-bit halves, the same folding
		// Inspirations uses for seed.
		return hashCode5 + (int) (createdAt ^ (createdAt >>> 32));
	}

	@Override
	public final String toString() {
		// Passes the builder, createdAt and the closing parenthesis to ComposableArgs.finish to
		// build the result.
		return app.util.ComposableArgs.finish(new StringBuilder("Style(id=").append(this.id).append(", incrementalId=").append(this.incrementalId).append(", name=").append(this.name).append(", thumbnail=").append(this.thumbnail).append(", initPrompt=").append(this.initPrompt).append(", negInitPrompt=").append(this.negInitPrompt).append(", isPremium=").append(this.isPremium).append(", selected=").append(this.selected).append(", isFavourite=").append(this.isFavourite).append(", createdAt="), this.createdAt, ")");
	}
}
