/*
 * Bundles the arguments for one of four deferred jobs into a Runnable, and run dispatches on
 * taskType to pick the job. Type 0 enqueues an error report through TaskLambda, 1 forwards to
 * WorkerUpdater, 2 fetches a public key by kid over HTTP, and any other value forwards to
 * OverlayPresenter. The typed secondary constructors fix which slot holds which value, and run
 * casts the slots back, so the slot order used at construction must match the casts for that type.
 */
package app.errorreport

import android.app.Activity
import android.util.Log
import androidx.work.WorkRequest
import androidx.work.impl.OperationImpl
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.WorkerUpdater
import app.network.NetworkHelper
import com.microsoft.clarity.models.PageMetadata
import com.microsoft.clarity.models.telemetry.ErrorDetails
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.overlay.OverlayPresenter
import java.io.InputStreamReader
import java.io.Reader
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.jvm.internal.Ref
import org.json.JSONObject
import security.OpenIdKeyUtil

@Suppress("UNCHECKED_CAST")
class BackgroundTask : Runnable {
    /**
     * Untyped slots whose meaning depends on taskType; a value of the wrong type fails with
     * ClassCastException only when run executes.
     */
    val argument1: Any?
    val tag: String
    val argument2: Any?
    val argument3: Any?
    val argument4: Any?
    val taskType: Int

    constructor(
        argument1: Any?,
        tag: String,
        argument2: Any?,
        argument3: Any?,
        argument4: Any?,
        taskType: Int
    ) {
        this.argument1 = argument1
        this.tag = tag
        this.argument2 = argument2
        this.argument3 = argument3
        this.argument4 = argument4
        this.taskType = taskType
    }

    /**
     * For the error-report task (type 0), errorTag is stored in tag and typeTag in argument4, so
     * run can pass both on to TaskLambda as work tags.
     */
    constructor(
        errorDetails: ErrorDetails?,
        metadata: PageMetadata?,
        pageState: PageState,
        errorTag: String,
        typeTag: String
    ) : this(errorDetails, errorTag, metadata, pageState, typeTag, 0)

    /**
     * For the key-fetch task (type 2), the kid is stored in tag and later names the JSON field to
     * read.
     */
    constructor(
        openIdKeyUrl: URL,
        result: Ref.ObjectRef<String>,
        kid: String,
        lock: ReentrantLock,
        condition: Condition
    ) : this(openIdKeyUrl, kid, result, lock, condition, 2)

    override fun run() {
        when (taskType) {
            // The slots are reordered here so TaskLambda gets errorDetails as value5, metadata as
            // value1 and pageState as value2; the handler built with id 1 only logs a failure and
            // does not report it.
            0 -> NetworkHelper.runSafely(
                TaskLambda(argument1, argument2, argument3, tag, argument4, 0),
                false,
                ErrorHandlerLambda(
                    (argument3 as PageState),
                    1
                ),
                null
            )

            1 -> WorkerUpdater.a(
                (argument1 as WorkManagerImpl), tag,
                (argument2 as OperationImpl), (argument3 as () -> Unit),
                (argument4 as WorkRequest)
            )

            2 -> {
                // Reads the key for the given kid, then wakes the thread waiting on the condition
                val url: URL = (argument1 as URL)
                val result: Ref.ObjectRef<String> = (argument2 as Ref.ObjectRef<String>)
                val lock: ReentrantLock = (argument3 as ReentrantLock)
                val condition: Condition = (argument4 as Condition)
                val connection: HttpURLConnection = url.openConnection() as HttpURLConnection
                try {
                    val inputStream = connection.inputStream
                    val reader: Reader = InputStreamReader(inputStream, Charsets.UTF_8)
                    val response: String = reader.buffered().readText()
                    connection.inputStream.close()
                    // The whole response is parsed as one JSON object and the field named by the
                    // kid is stored, so for {"k1":"abc"} and kid k1 the result becomes abc.
                    result.element = JSONObject(response).optString(tag)
                } catch (e: Exception) {
                    val name: String = OpenIdKeyUtil::class.java.name
                    Log.d(name, e.message ?: "Error getting public key")
                } finally {
                    connection.disconnect()
                    lock.withLock {
                        condition.signal()
                    }
                }
            }

            else -> {
                OverlayPresenter.b(
                    argument1 as OverlayPresenter,
                    tag,
                    argument2 as List<Nothing>,
                    argument3 as Intercom.Visibility,
                    argument4 as Activity
                )
            }
        }
    }
}
