/*
 * Adapts a target object into a two-argument function whose behavior is chosen by kind: 0 reports
 * an exception and error type to an ErrorProcessor, 1 saves named web asset bytes through a
 * PageRecorder, and 2 reports the error to a SessionTracker. The constructor hands
 * FunctionReference the owner class, method name and JVM signature for that kind. invoke casts the
 * stored receiver and both arguments to the types its branch needs, then makes the call.
 */
package app.analytics

import app.assets.AssetTransport
import app.handlers.SessionTracker
import app.logging.Logger2
import com.microsoft.clarity.models.AssetType
import com.microsoft.clarity.models.SessionMetadata
import com.microsoft.clarity.models.telemetry.ErrorType
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReference

class ProcessorFunctionAdapter(
    target: Any,
    val kind: Int
) : FunctionReference(
    2,
    target,
    when (kind) {
        1 -> PageRecorder::class.java
        2 -> SessionTracker::class.java
        else -> ErrorProcessor::class.java
    },
    if (kind == 1) "processWebAsset" else "processError",
    if (kind == 1) "processWebAsset(Ljava/lang/String;[B)V"
    else "processError(Ljava/lang/Exception;Lcom/microsoft/clarity/models/telemetry/ErrorType;)V",
    0
), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> (receiver as ErrorProcessor).processError(p1 as Exception, p2 as ErrorType)
            1 -> {
                // Inlined body of PageRecorder.processWebAsset
                val assetName = p1 as String
                val bytes = p2 as ByteArray
                val recorder = receiver as PageRecorder
                Logger2.debug("Received web asset $assetName.")
                val metadata: SessionMetadata? = recorder.sessionMetadata
                // The non-null assertion makes kind 1 throw when the recorder has no session
                // metadata yet, so nothing is saved.
                val sessionId = metadata!!.sessionId
                (recorder.assetTransport as AssetTransport).saveAsset(sessionId, assetName, AssetType.Web, bytes)
            }
            else -> (receiver as SessionTracker).processError(p1 as Exception, p2 as ErrorType)
        }
        return Unit
    }
}
