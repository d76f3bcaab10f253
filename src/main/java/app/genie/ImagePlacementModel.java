package app.genie;

import androidx.compose.foundation.b_2;
import androidx.compose.ui.unit.Dp;

import unnamed.ComposeHelpers;

/**
 * Value object for one placed image. The height, width and offset fields hold Dp values stored as
 * raw floats. The zIndex field is a plain float, and image is an int.
 */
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
        // Dp fields are compared through Dp.equals_impl0. zIndex uses Float.compare, so NaN equals
        // NaN and 0.0f differs from -0.0f.
        if (!Dp.equals_impl0(this.height, imagePlacementModel.height) || !Dp.equals_impl0(this.width, imagePlacementModel.width) || Float.compare(this.zIndex, imagePlacementModel.zIndex) != 0 || !Dp.equals_impl0(this.offset, imagePlacementModel.offset) || this.image != imagePlacementModel.image) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes every field that equals compares, so equal instances always give equal hashes;
        // keep both in step when adding a field.
        return b_2.b(this.offset, ComposeHelpers.c(this.zIndex, b_2.b(this.width, Dp.hashCode_impl(this.height) * 31, 31), 31), 31) + this.image;
    }

    @Override
    public final String toString() {
        return "GenieAppUiModel(height=" + Dp.toString_impl(this.height) + ", width=" + Dp.toString_impl(this.width) + ", zIndex=" + this.zIndex + ", offset=" + Dp.toString_impl(this.offset) + ", image=" + this.image + ")";
    }
}
