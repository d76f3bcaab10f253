/*
 * Creates a logger tagged "MLKitImageUtils" when the class loads, and exposes one shared instance.
 */
package app.mlkit;

import com.google.android.gms.common.internal.GmsLogger;

/**
 * Utility class.
 */
public final class ImageUtils {
    public static final ImageUtils INSTANCE;
    static {
        new GmsLogger("MLKitImageUtils");
        INSTANCE = new ImageUtils();
    }
}
