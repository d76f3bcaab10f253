/*
 * One lambda class carries many unrelated jobs through five untyped slots and an id chosen by the
 * caller. Id 0 serializes error details and page metadata and enqueues a ReportExceptionWorker
 * that needs a network connection. Ids 1 to 6 run UI callbacks through invoke2, and any other id
 * resolves a parameter type. Each branch casts the slots to its own types, so what value1 to
 * value5 mean depends only on the id and on the caller that built the lambda. Only the
 * type-resolution branch returns a value; every other path returns Unit.
 */
package app.errorreport

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.analytics2.CustomEvent
import app.analytics2.SettingsChangeEvent
import app.dialog.FeedbackSelectionCoroutine
import app.home.actions.SharedUiState
import app.home.remix.ScrollGridToTopCoroutine
import app.model.AspectRatioOption
import app.model.Inspirations
import app.model.Style
import app.melbera.data.MaskingRepository
import app.melbera.masking.RunMaskingCoroutine
import app.dratania.NegativeDrataNiaModel
import app.pribevex.PromptGeneratorUiModel
import app.result.ResultScreenConfig
import app.ui.dialogs.DialogSingletonF
import app.ui.dialogs.InspirationDialog
import attributes.TypeAttributes
import com.microsoft.clarity.models.PageMetadata
import com.microsoft.clarity.models.telemetry.ErrorDetails
import com.microsoft.clarity.workers.ReportExceptionWorker
import com.valrebex.home.dialog.feedback.FeedbackDialogViewModel
import com.valrebex.home.screens.home.viewmodel.SharedViewModel
import descriptors.ParameterDescriptor
import javareflect.ClassifierTypeImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.logging.AdDebug
import app.logging.AppLogger
import storage.LazyValue
import types.ParameterTypeResolver
import types.TypeOwner
import utils.JsonUtils

@Suppress("UNCHECKED_CAST")
class TaskLambda(
    val value5: Any?,
    val value1: Any?,
    val value2: Any?,
    val value3: Any?,
    val value4: Any?,
    val id: Int
) : () -> Any? {
    override fun invoke(): Any? {
        when (id) {
            // For this branch, BackgroundTask fills value5 with ErrorDetails, value1 with
            // PageMetadata, value2 with PageState, and value3 and value4 with tag strings.
            0 -> {
                // Both objects become JSON strings because WorkManager Data holds only primitives,
                // strings and arrays of them.
                val metadataJson = JsonUtils.serializer.adapter(PageMetadata::class.java).toJson((value1 as PageMetadata?))
                val taskJson = JsonUtils.serializer.adapter(ErrorDetails::class.java).toJson((value5 as ErrorDetails?))
                val constraints: Constraints =
                    Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
                val work: OneTimeWorkRequest.Builder =
                    OneTimeWorkRequest.Builder(ReportExceptionWorker::class.java)
                val args: Array<Pair<String, Any?>> = arrayOf(
                    "PAGE_METADATA" to metadataJson,
                    "ERROR_DETAILS" to taskJson,
                    "PROJECT_ID" to (value2 as PageState).projectId
                )

                val dataBuilder = Data.Builder()
                for (elem in args) {
                    val key = elem.first
                    val value = elem.second
                    // Data.Builder.put throws IllegalArgumentException for value types Data cannot
                    // store, so each entry must be a string or another supported type.
                    dataBuilder.put(key, value)
                }
                val inputData = dataBuilder.build()

                // Three tags are added: the two caller tags and ENQUEUED_AT_ followed by the
                // current epoch milliseconds, which marks each request with when it was queued.
                val wRequest = work.setInputData(inputData).addTag((value3 as String)).addTag(
                    (value4 as String)
                ).addTag("ENQUEUED_AT_" + System.currentTimeMillis()).setConstraints(constraints).build()

                // The returned Operation is not awaited, so this branch returns before the enqueue
                // is known to have finished.
                WorkManager.getInstance((value2 as PageState).context).enqueue(wRequest)
            }

            1, 2, 3, 4, 5, 6 -> {
                invoke2()
            }

            else -> {
                val resolver = (value5 as LazyValue).value as ParameterTypeResolver
                val parameter = value1 as ParameterDescriptor
                val attributes = value2 as TypeAttributes
                // If the owner has no classifier, defaultType is null and that null is what the
                // inner copy receives.
                val classifier = (value3 as TypeOwner).classifier()
                val defaultType = classifier?.defaultType()
                // Attributes are copied in two nested steps: the inner copy supplies the
                // classifier's default type and the outer copy the ClassifierTypeImpl flag. The
                // resolver's result is the only value other than Unit that invoke returns.
                return resolver.resolve(
                    parameter,
                    TypeAttributes.copy(
                        TypeAttributes.copy(attributes, 0, false, null, defaultType, 31),
                        0,
                        (value4 as ClassifierTypeImpl).flagValue(),
                        null,
                        null,
                        59
                    )
                )
            }
        }
        return Unit
    }

    /**
     * Any id other than 1 to 5 reaches the masking branch, which invoke uses for id 6.
     */
    fun invoke2() {
        when (id) {
            1 -> {
                // Every value is read at call time, so the function stored last in the State is
                // called with the current init, result and mask values.
                val callback = (value4 as State<*>).value as Function4<Any?, Any?, Float, () -> Unit, Unit>
                val initValue = (value5 as MutableState<*>).value
                val resultValue = (value1 as MutableState<*>).value
                val maskValue = (value2 as MutableFloatState).floatValue
                val blindMode = value3 as () -> Unit
                callback.invoke(
                    initValue,
                    resultValue,
                    maskValue,
                    blindMode
                )
            }
            2 -> {
                // A non-zero status passes the model to the value1 handler alone; status 0 passes
                // it to the value3 handler and then runs value4.
                if ((value5 as ResultScreenConfig).status() != 0) {
                    (value1 as (NegativeDrataNiaModel) -> Unit).invoke(
                        value2 as NegativeDrataNiaModel
                    )
                } else {
                    (value3 as (NegativeDrataNiaModel) -> Unit).invoke(
                        value2 as NegativeDrataNiaModel
                    )
                    (value4 as () -> Unit).invoke()
                }
            }
            // The float state is reset to 0 before the prompt data is delivered; after that the
            // Use-button event is logged, and value4 runs last.
            3 -> {
                (value5 as MutableState<Float>).value = 0.0f
                (value1 as (Any?) -> Unit).invoke(
                    (value2 as PromptGeneratorUiModel).promptData
                )
                (value3 as (CustomEvent) -> Unit).invoke(
                    CustomEvent("Prompt_generator_Use_button", null)
                )
                (value4 as () -> Unit).invoke()
            }
            // The coroutine is launched but not awaited, so the Feedback_Hands_Up string can reach
            // value1 before the feedback work finishes.
            4 -> {
                (value5 as CoroutineScope).launch(
                    block = FeedbackSelectionCoroutine(
                        value2 as Function2<Double?, Int?, Unit?>,
                        value3 as FeedbackDialogViewModel,
                        value4 as () -> Unit,
                        null
                    )
                )
                (value1 as (String) -> Unit).invoke(
                    "Feedback_Hands_Up"
                )
            }
            5 -> {
                (value5 as CoroutineScope).launch(
                    block = ScrollGridToTopCoroutine(
                        value4 as LazyGridState,
                        null
                    )
                )
                val model = value1 as SharedViewModel
                // Every inspirations lookup below uses this index, so it must be within range or
                // the lookup throws.
                val index = (value2 as InspirationDialog).index
                val sharedUiState = model.sharedState

                // Takes the first style whose id equals the inspiration's styleId; if none
                // matches, the selected style id is left unchanged.
                var match: Style? = null
                for (o1 in (sharedUiState.value as SharedUiState).stylesList) {
                    val style1 = o1 as Style
                    if ((model.inspirations[index] as Inspirations).styleId == style1.id) {
                        match = style1
                        break
                    }
                }
                if (match != null) {
                    com.facebook.appevents.h_2.setSelectedStyleId(model, match.incrementalId)
                }

                // Finds the position of the inspiration's aspect ratio, or -1 when it is absent.
                // For example, if the first option differs and the second matches, ratioIndex is
                // incremented once and the loop breaks at 1.
                val obj2 = (sharedUiState.value as SharedUiState).aspectRatioList.iterator()
                var ratioIndex = 0
                while (true) {
                    if (!obj2.hasNext()) {
                        ratioIndex = -1
                        break
                    }
                    val option = obj2.next() as AspectRatioOption
                    if ((model.inspirations[index] as Inspirations).aspectRatio == option.ratio) {
                        break
                    }
                    ratioIndex++
                }

                // Unlike the style, the index is passed on even when it is -1.
                com.facebook.appevents.h_2.setSelectedAspectRatioIndex(model, ratioIndex)
                com.facebook.appevents.h_2.setPrompt(model, (model.inspirations[index] as Inspirations).prompt)
                com.facebook.appevents.h_2.setSeed(model, (model.inspirations[index] as Inspirations).seed)
                com.facebook.appevents.h_2.setShowErrorDialog(model, DialogSingletonF)
                model.logEvent(
                    SettingsChangeEvent(
                        (value3 as String),
                        "Inspiration_Try",
                        0
                    )
                )
                model.logEvent(
                    SettingsChangeEvent(
                        "Text_To_Image",
                        "Inspirations_Try_this",
                        1
                    )
                )
            }
            else -> {
                // The logging calls run before the masking coroutine is launched with the context
                // given as the first launch argument.
                AppLogger.tag("Masking")
                AdDebug.log()
                (value5 as CoroutineScope).launch(
                    bq.v0_2.a,
                    block = RunMaskingCoroutine(
                        value1 as MaskingRepository,
                        value2 as MutableState<*>,
                        value3 as MutableState<*>,
                        value4 as (Any?) -> Unit,
                        null
                    )
                )
            }
        }
    }
}
