/*
 * Reports an image description as states sent to a ProducerScope: LoadStatus.Loading first, then
 * either an ImageDescription or a single failure state. Failures from
 * services.apiSession.describeImage come back inside its Result and are handled through onFailure.
 * IOException, OutOfMemoryError and HttpException thrown along the call path are caught and turned
 * into ArtFailure messages, and any other throwable leaves invoke.
 */
package app.fenvalio

import errors.CancellationSignal as CancellationException
import app.logging.AdDebug
import app.logging.AppLogger
import app.generation.ArtGenerationDeps
import app.state.ArtFailure
import app.state.ImageDescription
import app.state.LoadStatus
import java.io.File
import java.io.IOException
import kotlinx.coroutines.channels.ProducerScope
import retrofit2.HttpException

class DescribeImageCoroutine(
    private val imageFile: File,
    private val services: ArtGenerationDeps
) : suspend (ProducerScope<Any>) -> Unit {
    override suspend fun invoke(collector: ProducerScope<Any>) {
        try {
            // Loading is sent before the API call, so a collector sees it before any result or
            // failure state.
            collector.send(LoadStatus.Loading)
            AppLogger.tag("PGRepoImpl", "imageFile:" + imageFile.absolutePath)
            AdDebug.log()

            val result = services.apiSession.describeImage(imageFile)

            // onFailure is inline, so the return below leaves invoke and skips the
            // ImageDescription send. A CancellationSignal maps to ArtFailure and any other
            // exception maps to LoadStatus.Idle. `this` in the log text is the coroutine instance,
            // not the exception.
            result.onFailure { exception ->
                if (exception is CancellationException) {
                    AppLogger.tag("ArtGenerationRepoImpl", "$exception: $this")
                    AdDebug.traceWarning()
                    collector.send(ArtFailure("Error generating prompt from image"))
                } else {
                    AppLogger.tag("ArtGenerationRepoImpl", "$exception: $this")
                    AdDebug.traceWarning()
                    collector.send(LoadStatus.Idle)
                }
                return
            }

            // This line is reached only on success, so getOrNull yields null only if the API
            // succeeded with a null description.
            collector.send(ImageDescription(result.getOrNull()))

        } catch (exception: IOException) {
            collector.send(
                ArtFailure("IOException: $exception")
            )
            AppLogger.tag("PGRepoImpl", "IOException:" + exception.toString())
            AdDebug.traceWarning()

        } catch (exception: OutOfMemoryError) {
            collector.send(
                ArtFailure("OutOfMemoryError: $exception")
            )
            AppLogger.tag("PGRepoImpl", "OutOfMemoryError:" + exception.toString())
            AdDebug.traceWarning()

        } catch (exception: HttpException) {
            collector.send(
                ArtFailure("HttpException: $exception")
            )
            AppLogger.tag("PGRepoImpl", "HttpException:" + exception.toString())
            AdDebug.traceWarning()

        }
    }

}
