/*
 * Outcome of an image operation: the first constructor fills bitmap and info, the second fills
 * only exception, and the fields a constructor does not set stay null.
 */
package imaging.result;

import android.graphics.Bitmap;

import image.crop.ImageSaveListener;

public final class ImageResult {
    public Bitmap bitmap;
    public ImageSaveListener info;
    public Exception exception;

    public ImageResult(Bitmap bitmap, ImageSaveListener imageSaveListener) {
        this.bitmap = bitmap;
        this.info = imageSaveListener;
    }

    public ImageResult(Exception exception) {
        this.exception = exception;
    }
}
