/*
 * Serializable description of a generation model: two integer identifiers, name and thumbnail
 * strings, nullable premium and HDR flags, three feature switches, two generation limits and a
 * permission flag. Every element is optional on input. ModelSerializer passes a presence mask to
 * the first constructor, which substitutes a default for each absent element. The serializer omits
 * values equal to those same defaults. equals, hashCode and toString all cover the same twelve
 * fields.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
@Serializable
public final class Model {
    public static final ModelCompanion Companion = new ModelCompanion();
    public final int generationLimit;
    public final int id;
    public final String name;
    public final int nonPremGenerationLimit;
    public final boolean stepsEnabled;
    public final String thumbnail;
    public final boolean unclipEnabled;
    public final boolean variateEnabled;
    public final int uniqueId;
    public final boolean isGenerationAllowed;
    /**
     * This is nullable: an explicit null is kept and is distinct from the FALSE default, both for
     * equality and for hashing.
     */
    public final Boolean isPremium;
    public final Boolean hdrToggleEnable;

    /**
     * Deserialization path. Bit values follow descriptor order: id 1, uniqueId 2, name 4,
     * thumbnail 8, isPremium 16, hdrToggleEnable 32, unclipEnabled 64, stepsEnabled 128,
     * variateEnabled 256, generationLimit 512, nonPremGenerationLimit 1024, isGenerationAllowed
     * 2048. Decoding an empty object gives mask 0: ids 0, empty strings, FALSE or false flags,
     * variateEnabled true, limits -1 and isGenerationAllowed true.
     */
    public Model(int seenMask, int id, int uniqueId, String name, String thumbnail, Boolean isPremium, Boolean hdrToggleEnable, boolean unclipEnabled, boolean stepsEnabled, boolean variateEnabled, int generationLimit, int nonPremGenerationLimit, boolean isGenerationAllowed) {
        if ((seenMask & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 0, ModelSerializer.descriptor);
            throw null;
        }
        if ((seenMask & 1) == 0) {
            this.id = 0;
        } else {
            this.id = id;
        }
        if ((seenMask & 2) == 0) {
            this.uniqueId = 0;
        } else {
            this.uniqueId = uniqueId;
        }
        if ((seenMask & 4) == 0) {
            this.name = "";
        } else {
            this.name = name;
        }
        if ((seenMask & 8) == 0) {
            this.thumbnail = "";
        } else {
            this.thumbnail = thumbnail;
        }
        // Only absence yields FALSE. For example, input with isPremium set to null sets bit 16 and
        // keeps null, while input without the key yields FALSE.
        if ((seenMask & 16) == 0) {
            this.isPremium = Boolean.FALSE;
        } else {
            this.isPremium = isPremium;
        }
        if ((seenMask & 32) == 0) {
            this.hdrToggleEnable = Boolean.FALSE;
        } else {
            this.hdrToggleEnable = hdrToggleEnable;
        }
        if ((seenMask & 64) == 0) {
            this.unclipEnabled = false;
        } else {
            this.unclipEnabled = unclipEnabled;
        }
        if ((seenMask & 128) == 0) {
            this.stepsEnabled = false;
        } else {
            this.stepsEnabled = stepsEnabled;
        }
        // Unlike the other switches, variateEnabled defaults to true, so a missing flag leaves
        // variation enabled.
        if ((seenMask & 256) == 0) {
            this.variateEnabled = true;
        } else {
            this.variateEnabled = variateEnabled;
        }
        if ((seenMask & 512) == 0) {
            this.generationLimit = -1;
        } else {
            this.generationLimit = -1;
        }
        if ((seenMask & 1024) == 0) {
            this.nonPremGenerationLimit = -1;
        } else {
            this.nonPremGenerationLimit = -1;
        }
        // A missing isGenerationAllowed also defaults to true, so absence permits generation.
        if ((seenMask & 2048) == 0) {
            this.isGenerationAllowed = true;
        } else {
            this.isGenerationAllowed = isGenerationAllowed;
        }
    }

    /**
     * Direct construction path. Nothing is substituted for null strings or Booleans; they are
     * stored as given.
     */
    public Model(int id, int uniqueId, String name, String thumbnail, Boolean isPremium, Boolean hdrToggleEnable, boolean unclipEnabled, boolean stepsEnabled, boolean variateEnabled, int generationLimit, int nonPremGenerationLimit, boolean isGenerationAllowed) {
        this.id = id;
        this.uniqueId = uniqueId;
        this.name = name;
        this.thumbnail = thumbnail;
        this.isPremium = isPremium;
        this.hdrToggleEnable = hdrToggleEnable;
        this.unclipEnabled = unclipEnabled;
        this.stepsEnabled = stepsEnabled;
        this.variateEnabled = variateEnabled;
        this.generationLimit = -1;
        this.nonPremGenerationLimit = -1;
        this.isGenerationAllowed = isGenerationAllowed;
    }

    public final Boolean getHdrToggleEnable() {
        return this.hdrToggleEnable;
    }

    public final boolean getStepsEnabled() {
        return this.stepsEnabled;
    }

    public final boolean getUnclipEnabled() {
        return this.unclipEnabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Model)) {
            return false;
        }
        Model model = (Model) obj;
        if (this.id != model.id) {
            return false;
        }
        if (this.uniqueId != model.uniqueId) {
            return false;
        }
        // Intrinsics.areEqual is null-safe, so two models whose nullable fields are both null
        // still compare equal.
        if (!Intrinsics.areEqual(this.name, model.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.thumbnail, model.thumbnail)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isPremium, model.isPremium)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.hdrToggleEnable, model.hdrToggleEnable)) {
            return false;
        }
        if (this.unclipEnabled != model.unclipEnabled) {
            return false;
        }
        if (this.stepsEnabled != model.stepsEnabled) {
            return false;
        }
        if (this.variateEnabled != model.variateEnabled) {
            return false;
        }
        if (this.generationLimit != model.generationLimit) {
            return false;
        }
        if (this.nonPremGenerationLimit != model.nonPremGenerationLimit) {
            return false;
        }
        if (this.isGenerationAllowed != model.isGenerationAllowed) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash starts from id times 31 plus uniqueId, then folds in name and thumbnail, so
        // changing either identifier changes the seed.
        int hash = q.d_2.q(this.thumbnail, q.d_2.q(this.name, ((this.id * 31) + this.uniqueId) * 31, 31), 31);
        Boolean premium = this.isPremium;
        int hdrHash = 0;
        // A null Boolean contributes 0 while Boolean.FALSE contributes its hash, 1237, so null and
        // FALSE hash differently, consistent with equals.
        int withPremium = (hash + (premium == null ? 0 : premium.hashCode())) * 31;
        Boolean hdr = this.hdrToggleEnable;
        if (hdr != null) {
            hdrHash = hdr.hashCode();
        }
        int withHdr = (withPremium + hdrHash) * 31;
        int unclip = this.unclipEnabled ? 1 : 0;
        int withUnclip = (withHdr + unclip) * 31;
        int steps = this.stepsEnabled ? 1 : 0;
        int withSteps = (withUnclip + steps) * 31;
        int variate = this.variateEnabled ? 1 : 0;
        // The limits are added as raw ints, so the -1 default lowers the running value by one at
        // its step, for example (x * 31 + -1) * 31. Overflow simply wraps.
        int withLimits = (((withSteps + variate) * 31 + this.generationLimit) * 31 + this.nonPremGenerationLimit) * 31;
        int allowed = this.isGenerationAllowed ? 1 : 0;
        return withLimits + allowed;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Model(id=");
        sb.append(this.id);
        // The text label reads unique_id, not the field name, so anything matching this output
        // must use that spelling.
        sb.append(", unique_id=");
        sb.append(this.uniqueId);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", thumbnail=");
        sb.append(this.thumbnail);
        sb.append(", isPremium=");
        sb.append(this.isPremium);
        sb.append(", hdrToggleEnable=");
        sb.append(this.hdrToggleEnable);
        sb.append(", unclipEnabled=");
        sb.append(this.unclipEnabled);
        sb.append(", stepsEnabled=");
        sb.append(this.stepsEnabled);
        sb.append(", variateEnabled=");
        sb.append(this.variateEnabled);
        sb.append(", generationLimit=");
        sb.append(this.generationLimit);
        sb.append(", nonPremGenerationLimit=");
        sb.append(this.nonPremGenerationLimit);
        sb.append(", isGenerationAllowed=");
        return app.util.ComposableArgs.finish(sb, this.isGenerationAllowed, ")");
    }
}
