/*
 * Holds the parameters for saving a Bitmap: target width and height, compression format,
 * directory, file name and a listener. Quality is fixed at 100.
 */
package image.crop;

import android.graphics.Bitmap;

public final class ImageSaveConfig {
    public final int height;
    public final ImageSaveListener listener;
    public final String directory;
    public final String fileName;
    /**
     * Always 100, the top of the 0 to 100 quality range that Bitmap.compress accepts. Lossless
     * formats such as PNG ignore it.
     */
    public final int quality = 100;
    public final Bitmap.CompressFormat format;
    public final int width;


    public ImageSaveConfig(int i, int i2, Bitmap.CompressFormat compressFormat, String str, String str2, ImageSaveListener imageSaveListener) {
        this.width = i;
        this.height = i2;
        this.format = compressFormat;
        this.directory = str;
        this.fileName = str2;
        this.listener = imageSaveListener;
    }
}
