/*
 * Immutable value that pairs a help entry's label and icon resource ids with its HelpItemType, and
 * builds equality, hashing and text from all three fields.
 */
package help;

public final class HelpItemModel {

    public final int labelResource;
    public final int iconResource;
    public final HelpItemType type;

    public HelpItemModel(int labelResource, int iconResource, HelpItemType type) {
        this.labelResource = labelResource;
        this.iconResource = iconResource;
        this.type = type;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HelpItemModel)) {
            return false;
        }
        HelpItemModel helpItemModel = (HelpItemModel) obj;
        // The type is compared by reference, which is enough for enum constants.
        if (this.labelResource != helpItemModel.labelResource || this.iconResource != helpItemModel.iconResource || this.type != helpItemModel.type) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is (label*31 + icon)*31 + type hash; for example, label 1 and icon 2 give 33*31
        // = 1023, plus the enum's hash. An enum's hash is identity-based, so the result can change
        // between runs.
        return this.type.hashCode() + (((this.labelResource * 31) + this.iconResource) * 31);
    }

    @Override
    public final String toString() {
        return "HelpItemModel(labelResource=" + this.labelResource + ", iconResource=" + this.iconResource + ", type=" + this.type + ")";
    }
}
