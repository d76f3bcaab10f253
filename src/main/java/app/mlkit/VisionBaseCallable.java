/*
 * Provides a shared Callable whose call only reads a static logger from MobileVisionBase and
 * returns null; reading that field forces the class to be initialised.
 */
package app.mlkit;

import com.google.android.gms.common.internal.GmsLogger;
import com.google.mlkit.vision.common.internal.MobileVisionBase;

import java.util.concurrent.Callable;

/**
 * Callable that only reads MobileVisionBase's logger and returns null.
 */
public final class VisionBaseCallable implements Callable {

    public static final VisionBaseCallable INSTANCE = new VisionBaseCallable();

    @Override
    public final Object call() {
        GmsLogger logger = MobileVisionBase.g;
        return null;
    }
}
