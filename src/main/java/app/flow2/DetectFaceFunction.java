package app.flow2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.SystemClock;

import app.adapters.ServiceLocator;
import app.history.BackgroundTask;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.face.internal.FaceDetectorImpl;

import content.FailureListener;
import content.ImageProcessor;
import content.ListEmptyCheck;
import content.SuccessListener;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;

import errors.MlKitException;

import kotlin.coroutines.jvm.internal.DebugProbesKt;

import kotlin.jvm.functions.Function2;

import vision.InputImage;

import facekeys.FaceDetectorKey;

import facedetection.FaceDetectorComponent;
import facedetection.FaceDetectorFactory;

import app.logging.AdDebug;
import app.logging.AppLogger;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Decodes the image behind a Uri, runs face detection on it, and suspends until the detection task
 * succeeds or fails.
 */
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
            SafeContinuation safeContinuation = new SafeContinuation<>(IntrinsicsKt.intercepted(completion));
            // decodeStream returns null for undecodable data, so .copy then throws. The copy is a
            // mutable ARGB_8888 bitmap.
            Bitmap bitmap = BitmapFactory.decodeStream(this.loader.app.getContentResolver().openInputStream(imageUri))
                    .copy(Bitmap.Config.ARGB_8888, true);
            Intrinsics.checkNotNullExpressionValue(bitmap, "decodeStream(inputStream\u2026p.Config.ARGB_8888, true)");
            AppLogger.tag("jordan");
            AdDebug.log();
            long elapsedRealtime = SystemClock.elapsedRealtime();
            InputImage image = new InputImage(bitmap);
            InputImage.a(-1, 1, bitmap.getHeight(), bitmap.getWidth(), bitmap.getAllocationByteCount(), 0, elapsedRealtime);
            FaceDetectorComponent component = (FaceDetectorComponent) ServiceLocator.getInstance().get(FaceDetectorComponent.class);
            FaceDetectorKey key = FaceDetectorImpl.i;
            // A new detector is built on every call.
            FaceDetectorImpl detector = new FaceDetectorImpl((FaceDetectorFactory) component.detectors.get(key), component.executor);
            Task task;
            // The checks and the submission run under the detector's lock. The task fails with
            // code 14 when closed, and with code 3 when image.c or image.d is below 32.
            synchronized (detector) {
                if (detector.c.get()) {
                    task = Tasks.forException(new MlKitException("This detector is already closed!", 14));
                } else if (image.c >= 32 && image.d >= 32) {
                    task = detector.d.a(detector.f, new BackgroundTask(detector, image), detector.e.getToken());
                } else {
                    task = Tasks.forException(new MlKitException("InputImage width and height should be at least 32!", 3));
                }
            }
            ListEmptyCheck resultHandler = new ListEmptyCheck(0, safeContinuation);
            // Both listeners resume safeContinuation, so whichever outcome the task reaches
            // completes this call.
            task.addOnSuccessListener(new SuccessListener(resultHandler, 0)).addOnFailureListener(new FailureListener(0, safeContinuation));
            // Returns the suspension marker while the task is pending. Otherwise it returns the
            // value or throws the failure.
            Object result = safeContinuation.getOrThrow();
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                DebugProbesKt.probeCoroutineSuspended(completion);
            }
            return result;
        } catch (Throwable thrown) {
            // Checked exceptions such as FileNotFoundException from openInputStream reach the
            // caller unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (e.g. from openInputStream) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
