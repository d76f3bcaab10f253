/*
 * Acts as a one-argument callback that reports an exception to an ErrorProcessor and, if a frame
 * picture is set, also sends an error frame to each of that processor's listeners. Both shared
 * refs are read only when the callback runs.
 */
package app.analytics

import com.microsoft.clarity.models.display.ErrorDisplayFrame
import com.microsoft.clarity.models.observers.FramePicture
import com.microsoft.clarity.models.telemetry.ErrorType
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class ErrorFrameDispatcher(
    val processor: ErrorProcessor,
    val errorType: Ref.ObjectRef<ErrorType>,
    val framePicture: Ref.ObjectRef<FramePicture?>
) : Lambda<Unit>(1), (Exception) -> Unit {
    override fun invoke(error: Exception) {
        // Because errorType is a shared ref, the value reported is whatever it holds at call time,
        // not at construction.
        processor.processError(error, errorType.element)

        // With no frame set, only processError runs and no listener is notified.
        framePicture.element?.let { frame ->
            val errorFrame = ErrorDisplayFrame(
                frame.absoluteTimestamp,
                frame.activityName,
                frame.activityId
            )
            processor.listeners.forEach { it.handleErrorFrame(errorFrame) }
        }
    }
}
