package app.dialog

import app.actions.BackEvent
import app.actions.ClearEvent
import app.actions.NavigateUpEvent
import app.batchresult.BatchResultAction
import app.core.ResolutionError
import app.descriptors.FunctionInfo
import app.destinations.PrimaryDestination
import app.destinations.SecondaryDestination
import app.destinations.TertiaryDestination
import app.drawer.DrawerItem
import app.events.ScreenEvent
import app.events.TrackEvent
import app.home.topbar.TopBarState
import app.imagepick.ImageSelection
import app.logging.AdDebug as LogTree
import app.logging.AppLogger as Logger
import app.names.MemberName
import app.options.OptionType
import app.picker.PickerItem
import app.projections.Projection
import app.reflection.FunctionHandle
import app.reflection.ReflectLambdas
import app.reflection.ReflectedType
import app.reflection.ReflectedTypeLambda
import app.reflection.SignatureMapper
import app.render.RenderLambdas
import app.result.CloseResult
import app.saved.ProClickEvent
import app.sources.ActionSource
import app.text.InputValue
import app.typeargs.ArgumentTypeLambda
import app.types.TypeArgument
import app.variance.VarianceProjections
import com.framework.GlobalViewModel
import com.valrebex.home.dialog.feedback.FeedbackDialogViewModel
import com.valrebex.home.screens.home.viewmodel.SharedViewModel
import com.valrebex.home.screens.imagesettings.ImageSettingViewModel
import com.valrebex.home.screens.promp_generator.PromptGeneratorViewModel
import com.valrebex.home.screens.result_screen.ResultViewModel
import com.valrebex.home.screens.saved.SavedViewModel
import com.prinolix.batch_upscale.ui.btachresult.BatchUpScaleResultViewModel
import com.mirator.aiart.ui.activity.ImagineActivity
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavDestination
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Dispatches on kind: 25 yields creation extras, 27 resolves a function, 0..26 otherwise run an
 * action and return Unit, 28 maps type arguments, and any other value renders an annotation.
 */
class ActionLambda(
    private val kind: Int,
    private val target: Any?,
    private val argument: Any?,
) : () -> Any? {

    /**
     * Takes the argument before the target and only reorders them for the primary constructor.
     */
    constructor(kind: Int, argument: Any?, target: (Any?) -> Any?) : this(kind, target, argument)

    override fun invoke(): Any? {
        // Checked before the 0..26 range test, so kind 25 never reaches invokeAction.
        if (kind == 25) {
            val extrasProducer = target as (() -> CreationExtras?)?
            val extras = extrasProducer?.invoke()
            if (extras != null) {
                return extras
            }
            // Falls back to the activity's default extras when there is no producer or it yields
            // null.
            return (argument as ComponentActivity).getDefaultViewModelCreationExtras()
        }
        if (kind == 27) {
            val function = target as FunctionHandle
            val container = function.container
            val name = argument as String
            val signature = function.signature

            // Constructors are looked up under "<init>", everything else by its name
            val candidates: Iterable<Any?> = if (name == "<init>") {
                container.constructors().toList()
            } else {
                container.functions(MemberName.of(name))
            }
            // Keeps only candidates whose mapped JVM signature text equals the handle's signature
            // exactly.
            val members = candidates.filter { SignatureMapper.map(it as FunctionInfo).text() == signature }

            // Exactly one match is required; zero or several matches both end in ResolutionError.
            if (members.size == 1) {
                return members.single() as FunctionInfo
            }
            else {
                // Lists every candidate, not only matches, so the error shows what could have been
                // meant.
                val allMembers = candidates.joinToString("\n", transform = RenderLambdas.DESCRIPTOR)
                val errorMessage = buildString {
                    this.append("Function '").append(name)
                        .append("' (JVM signature: ").append(signature).append(')')
                        .append(" not resolved in ").append(container).append(':')

                    // An empty listing means the container had no members under that name at all.
                    if (allMembers.isEmpty()) {
                        this.append(" no members found")
                    } else {
                        this.append("\n").append(allMembers)
                    }
                }
                throw ResolutionError(errorMessage, 1)
            }

        }

        // Kinds 25 and 27 have already returned or thrown here; kind 26 goes to invokeAction's
        // else branch.
        if (kind in 0..26) {
            invokeAction()
            return Unit
        }

        // Negative kinds and kinds above 28 end up here; only 28 continues to the type-argument
        // mapping.
        if (kind != 28) {
            // Renders an annotation as "@Name(key=value, ...)"
            val annotationClass = target as Class<*>
            val values = argument as Map<*, *>
            return buildString {
                append('@')
                append(annotationClass.canonicalName)
                values.entries.joinTo(this, ", ", "(", ")", transform = ReflectLambdas.ENTRY_TO_STRING)
            }
        }

        val self = target as ReflectedType
        val typeArguments: List<TypeArgument> = self.type.arguments()
        // With no type arguments the lazy Java type lookup is never created.
        if (typeArguments.isEmpty()) {
            return emptyList<Any?>()
        }
        // Shared by every argument's provider and computed at most once per call; PUBLICATION may
        // run it on several threads but publishes one result.
        val parameterizedTypes = lazy(LazyThreadSafetyMode.PUBLICATION, ReflectedTypeLambda(self, 0))
        val javaTypeProducer = argument as (() -> Any?)?

        return typeArguments.mapIndexed { index, typeArgument ->
            if (typeArgument.isStar()) {
                Projection.STAR
            } else {
                val argumentType = typeArgument.getType()
                // Without a Java type producer, the argument types get no Java type provider
                // either.
                val javaTypeProvider =
                    if (javaTypeProducer == null) null else ArgumentTypeLambda(self, index, parameterizedTypes)
                val type = ReflectedType(argumentType, javaTypeProvider)
                // Variance ordinals 0, 1 and 2 map to invariant, Projection kind 2 and kind 3; any
                // other ordinal throws.
                when (typeArgument.variance().ordinal) {
                    0 -> VarianceProjections.invariant(type)
                    1 -> Projection(2, type)
                    2 -> Projection(3, type)
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }

    /**
     * Target and argument are cast to the types each kind expects, so a mismatched pair throws
     * ClassCastException.
     */
    private fun invokeAction() {
        val navigateEvent = NavigateUpEvent
        when (kind) {
            0 -> (target as (RadioButtonModel) -> Unit).invoke(argument as RadioButtonModel)
            1 -> {
                (target as FeedbackDialogViewModel).trackFeedbackRejected()
                (argument as () -> Unit).invoke()
            }

            2 -> {
                val option = argument as OptionType
                // Only ordinal 1 sends BackEvent; every other option navigates up.
                if (option.ordinal == 1) {
                    (target as (Any?) -> Unit).invoke(BackEvent)
                } else {
                    (target as (Any?) -> Unit).invoke(navigateEvent)
                }
            }

            3 -> {
                (argument as MutableState<Boolean>).value = true
                (target as SharedViewModel).onConfirm()
            }

            4 -> {
                val model = target as SharedViewModel
                com.facebook.appevents.h_2.R(model, ActionSource.DIALOG)
                // Ordinals 0, 1 and 2 pick the primary, secondary and tertiary destination;
                // anything else throws.
                val destination = when ((argument as OptionType).ordinal) {
                    0 -> PrimaryDestination
                    1 -> SecondaryDestination
                    2 -> TertiaryDestination
                    else -> throw NoWhenBranchMatchedException()
                }
                model.onStyleSelected(destination)
            }

            5 -> {
                val model = target as SharedViewModel
                com.facebook.appevents.h_2.R(model, ActionSource.DIALOG)
                // Two events are tracked in order: one under the argument string, then a fixed
                // one.
                model.trackEvent(TrackEvent(argument as String, "Inspiration_Dialog_Cancel", 0))
                model.trackEvent(TrackEvent("Text_To_Image", "Inspirations_Cross", 1))
            }

            6 -> {
                (argument as ImageSettingViewModel).events.dispatch(ScreenEvent.BACK)
                (target as (Any?) -> Unit).invoke(navigateEvent)
            }

            7 -> (target as (Any?) -> Unit).invoke(argument)
            8 -> {
                (target as GlobalViewModel).imageState.value = ImageSelection(null, null, false)
                val promptModel = argument as PromptGeneratorViewModel
                // Clears the prompt while marking it generated and no longer loading.
                promptModel.uiState.value =
                    promptModel.currentState().copy(isLoading = false, isGenerated = true, prompt = "")
            }

            // Nothing happens when the selection has no file.
            9 -> {
                (target as ImageSelection).file?.let { selectedFile ->
                    (argument as PromptGeneratorViewModel).generateFrom(selectedFile)
                }
            }

            10 -> {
                // Below Android 10 the storage permission must be granted before saving
                if (Build.VERSION.SDK_INT < 29) {
                    val permission = target as com.google.accompanist.permissions.a_2
                    // When not granted, c() runs and this call returns without saving; nothing
                    // here retries the save.
                    if (!com.google.accompanist.permissions.k_2.b(permission.b())) {
                        permission.c()
                        return
                    }
                }
                (argument as ResultViewModel).saveImage()
            }

            11 -> {
                (target as ResultViewModel).onAction(CloseResult)
                (argument as () -> Unit).invoke()
            }

            12 -> {
                (target as (Any?) -> Unit).invoke(ClearEvent)
                (argument as ResultViewModel).selectImage(null)
            }

            // The button is enabled only while the state is not generating.
            13 -> {
                val model = argument as SharedViewModel
                (target as TopBarState).isButtonEnabled.value =
                    !com.bumptech.glide.e_2.x(model, com.bumptech.glide.e_2.y(model)).isGenerating
                // The generating flag is read a second time for the log line.
                Logger.tag("updateButtonEnabledState")
                com.bumptech.glide.e_2.x(model, com.bumptech.glide.e_2.y(model)).isGenerating.toString()
                LogTree.log()
            }

            14 -> {
                (target as MutableState<Boolean>).value = true
                (argument as SavedViewModel).onEvent(ProClickEvent("SS_Pro"))
            }

            15 -> (target as SharedViewModel).onTextChange(argument as InputValue)
            16 -> (target as (Any?) -> Unit).invoke(argument)

            17 -> {
                (target as () -> Unit).invoke()
                (argument as TopBarState).isExpanded.value = false
            }

            18 -> {
                (argument as BatchUpScaleResultViewModel).onAction(BatchResultAction.BACK)
                (target as (Any?) -> Unit).invoke(navigateEvent)
            }

            19 -> (target as (Any?) -> Unit).invoke(argument)
            20 -> (target as (Any?) -> Unit).invoke(argument)
            // Passes the picker item's value, not the item itself.
            21 -> (target as (Any?) -> Unit).invoke((argument as PickerItem).value)
            22 -> (target as (Any?) -> Unit).invoke((argument as DrawerItem).destination)
            23 -> {
                val drawerState = argument as DrawerState
                (target as CoroutineScope).launch {
                    drawerState.close()
                }
            }

            // A null destination does nothing; only the route Text_to_Image_Home finishes the
            // activity and its affinity.
            24 -> (target as NavDestination?)?.apply {
                if ("Text_to_Image_Home" == this.route) {
                    (argument as ImagineActivity).finishAffinity()
                }
            }

            else -> {
                (target as io.ktor.client.engine.cio.c_2).i.remove(argument as String)
            }
        }
    }
}
