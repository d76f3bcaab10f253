/*
 * Runs face detection on the image behind a Uri, as a suspend function taking the Uri and a
 * continuation. The image is opened through the loader's app content resolver, decoded, and copied
 * into a mutable ARGB_8888 bitmap. That bitmap goes unrotated to the ML Kit face client. The
 * task's listeners complete a SafeContinuation, and invoke returns either the ready result or the
 * suspension marker.
 */
package app.flow2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.SystemClock;

import java.io.InputStream;


import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.face.FaceDetection;

import content.FailureListener;
import content.ImageProcessor;
import content.ListEmptyCheck;
import content.SuccessListener;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;

import kotlin.coroutines.jvm.internal.DebugProbesKt;

import kotlin.jvm.functions.Function2;

import com.google.mlkit.vision.common.InputImage;

import app.logging.AdDebug;
import app.logging.AppLogger;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class DetectFaceFunction implements Function2 {
    public final ImageProcessor loader;

    public DetectFaceFunction(ImageProcessor loader) {
        super();
        this.loader = loader;
    }

    @Override
    public final Object invoke(Object uri, Object continuation) {
        try {
            Uri imageUri = (Uri) uri;
            Continuation completion = (Continuation) continuation;
            // Intercepting the completion makes the resume run on the caller's dispatcher, and
            // SafeContinuation allows only one resume.
            SafeContinuation safeContinuation = new SafeContinuation<>(IntrinsicsKt.intercepted(completion));
            Bitmap bitmap;
            // The stream is closed once decoding and copying finish, even when either of them
            // throws.
            try (InputStream inputStream = this.loader.getApp().getContentResolver().openInputStream(imageUri)) {
                bitmap = BitmapFactory.decodeStream(inputStream)
                        .copy(Bitmap.Config.ARGB_8888, true);
            }
            Intrinsics.checkNotNullExpressionValue(bitmap, "decodeStream(inputStream\u2026p.Config.ARGB_8888, true)");
            AppLogger.tag("jordan");
            AdDebug.log();
            long elapsedRealtime = SystemClock.elapsedRealtime();
            // ML Kit's face detector (stand-in in stubs/): at least 32x32 pixels, else a failed task
            // with code 3.
            Task task = FaceDetection.getClient().process(InputImage.fromBitmap(bitmap, 0));
            ListEmptyCheck resultHandler = new ListEmptyCheck(0, safeContinuation);
            // Each listener resumes safeContinuation, so whichever outcome the task reaches
            // (success, failure or cancellation) completes this call.
            task.addOnSuccessListener(new SuccessListener(resultHandler, 0)).addOnFailureListener(new FailureListener(0, safeContinuation));
            task.addOnCanceledListener(new FailureListener(0, safeContinuation));
            // Returns the value if a listener has already resumed, rethrows a failure that was
            // resumed, or returns COROUTINE_SUSPENDED while the task is still running.
            Object result = safeContinuation.getOrThrow();
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                DebugProbesKt.probeCoroutineSuspended(completion);
            }
            return result;
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this throw only ends the method; the caught throwable
            // leaves unchanged rather than wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (e.g. from openInputStream) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so the throwable is rethrown as its real type.
        throw (T) thrown;
    }
}
