/*
 * Immutable value for one image's placement: height, width and offset (printed as dp values), a
 * z-index, and an int image reference. equals, hashCode and toString each read all five fields.
 * Two instances are equal only when every float matches under Float.compare and the ints match.
 */
package app.genie;


import unnamed.ComposeHelpers;

public final class ImagePlacementModel {
    public final float height;
    public final float width;
    public final float zIndex;
    public final float offset;
    public final int image;

    public ImagePlacementModel(float height, float width, float zIndex, float offset, int image) {
        this.height = height;
        this.width = width;
        this.zIndex = zIndex;
        this.offset = offset;
        this.image = image;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImagePlacementModel)) {
            return false;
        }
        ImagePlacementModel imagePlacementModel = (ImagePlacementModel) obj;
        // Dp fields compare as Dp's own equality does, through Float.compare, like zIndex: NaN equals
        // NaN and 0.0f differs from -0.0f.
        if (Float.compare(this.height, imagePlacementModel.height) != 0 || Float.compare(this.width, imagePlacementModel.width) != 0 || Float.compare(this.zIndex, imagePlacementModel.zIndex) != 0 || Float.compare(this.offset, imagePlacementModel.offset) != 0 || this.image != imagePlacementModel.image) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31 and adds image last,
        // unmultiplied. With all four floats at 0.0f and image 7, the result is 7. Float.hashCode
        // keeps 0.0f and -0.0f apart, just as equals does.
        return ((((Float.hashCode(this.height) * 31 + Float.hashCode(this.width)) * 31 + Float.hashCode(this.zIndex)) * 31 + Float.hashCode(this.offset)) * 31) + this.image;
    }

    @Override
    public final String toString() {
        return "GenieAppUiModel(height=" + this.height + ".dp" + ", width=" + this.width + ".dp" + ", zIndex=" + this.zIndex + ", offset=" + this.offset + ".dp" + ", image=" + this.image + ")";
    }
}
