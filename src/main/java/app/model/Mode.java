/*
 * Immutable serializable value describing one selectable option: display text, a parameter string,
 * a premium flag, an images string, a thumbnail string and a selection flag. ModeSerializer
 * decodes input into the mask-taking constructor, which rejects records missing any of the first
 * five elements and makes isSelected default to true. Code that builds instances directly uses the
 * plain constructor, which does no checks. withSelected copies an instance with only the selection
 * flag changed. equals, hashCode and toString all cover the same six fields.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
@Serializable
public final class Mode {
    public static final ModeCompanion Companion = new ModeCompanion();
    public final String displayName;
    public final boolean isPremium;
    public final String parameter;
    public final String thumbnail;
    public final boolean isSelected;
    public final String images;

    /**
     * Deserialization path. Bit i of seenMask is set when element i was present, in descriptor
     * order: displayName 1, parameter 2, isPremium 4, images 8, thumbnail 16, isSelected 32.
     */
    public Mode(int seenMask, String displayName, String parameter, boolean isPremium, String images, String thumbnail, boolean isSelected) {
        // the first five elements are required
        if (31 != (seenMask & 31)) {
            // This call always throws a MissingFieldException naming the absent elements. For
            // example, mask 29 has bit 2 unset, so 29 & 31 = 29 differs from 31 and parameter is
            // reported; the following throw is never reached.
            PluginExceptionsKt.throwMissingFieldException(seenMask, 31, ModeSerializer.descriptor);
            throw null;
        }
        this.displayName = displayName;
        this.parameter = parameter;
        this.isPremium = isPremium;
        this.images = images;
        this.thumbnail = thumbnail;
        // When isSelected was absent from input it becomes true, matching the serializer, which
        // omits a true value unless defaults are encoded.
        if ((seenMask & 32) == 0) {
            this.isSelected = true;
        } else {
            this.isSelected = isSelected;
        }
    }

    /**
     * Direct construction path: no presence mask and no defaults, so every value is stored exactly
     * as given.
     */
    public Mode(String displayName, String parameter, boolean isPremium, String images, String thumbnail, boolean isSelected) {
        this.displayName = displayName;
        this.parameter = parameter;
        this.isPremium = isPremium;
        this.images = images;
        this.thumbnail = thumbnail;
        this.isSelected = isSelected;
    }

    /**
     * Builds a new instance rather than mutating, since all fields are final. The not-null checks
     * throw before construction if any string field of the source is null; isPremium is carried
     * over unchanged.
     */
    public static Mode withSelected(Mode mode, boolean isSelected) {
        boolean isPremium = mode.isPremium;
        String displayName = mode.displayName;
        Intrinsics.checkNotNullParameter(displayName, "displayName");
        String parameter = mode.parameter;
        Intrinsics.checkNotNullParameter(parameter, "parameter");
        String images = mode.images;
        Intrinsics.checkNotNullParameter(images, "images");
        String thumbnail = mode.thumbnail;
        Intrinsics.checkNotNullParameter(thumbnail, "thumbnail");
        return new Mode(displayName, parameter, isPremium, images, thumbnail, isSelected);
    }

    @Override
    public final boolean equals(Object obj) {
        // The checks run in the same field order that hashCode folds, so instances that are equal
        // here hash alike.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Mode)) {
            return false;
        }
        Mode mode = (Mode) obj;
        // Intrinsics.areEqual treats two null references as equal, so null string fields compare
        // without throwing.
        if (!Intrinsics.areEqual(this.displayName, mode.displayName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.parameter, mode.parameter)) {
            return false;
        }
        if (this.isPremium != mode.isPremium) {
            return false;
        }
        if (!Intrinsics.areEqual(this.images, mode.images)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.thumbnail, mode.thumbnail)) {
            return false;
        }
        if (this.isSelected != mode.isSelected) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash seeds with displayName's hash times 31 and then folds in parameter; displayName
        // must be non-null here or this line throws NullPointerException.
        int hash = q.d_2.q(this.parameter, this.displayName.hashCode() * 31, 31);
        // Booleans contribute 1 for true and 0 for false at their step.
        int premium = this.isPremium ? 1 : 0;
        int hash2 = q.d_2.q(this.thumbnail, q.d_2.q(this.images, (hash + premium) * 31, 31), 31);
        int selected = this.isSelected ? 1 : 0;
        return hash2 + selected;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Mode(displayName=");
        sb.append(this.displayName);
        sb.append(", parameter=");
        sb.append(this.parameter);
        sb.append(", isPremium=");
        sb.append(this.isPremium);
        sb.append(", images=");
        sb.append(this.images);
        sb.append(", thumbnail=");
        sb.append(this.thumbnail);
        sb.append(", isSelected=");
        // The label order matches the field order used by equals.
        return app.util.ComposableArgs.finish(sb, this.isSelected, ")");
    }
}
