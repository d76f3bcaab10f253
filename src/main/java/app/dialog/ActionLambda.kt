/*
 * Dispatches a numbered action. Each instance stores a kind code, a target and an argument, and
 * invoke casts both to whatever that kind expects and then runs it. Kind 25 builds view-model
 * creation extras, kind 27 resolves a function descriptor by its JVM signature, kind 28 turns a
 * reflected type's arguments into projections, and any kind outside 0..28 renders an annotation
 * string. The remaining kinds up to 26 go to invokeAction, which drives view models, navigation
 * callbacks and state holders and then returns Unit. A kind paired with a target or argument of
 * the wrong type fails with a ClassCastException at its first cast.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(com.google.accompanist.permissions.ExperimentalPermissionsApi::class)

package app.dialog

import events.BackEvent
import events.ClearEvent
import events.NavEvent
import events.NavigateUpEvent
import app.batchresult.ui.ResultAction
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError as ResolutionError
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor as FunctionInfo
import com.mirator.aiart.drawer.model.DrawerItem
import app.analytics2.SettingsChangeEvent as TrackEvent
import app.home.topbar.TopBarState
import state.GlobalState as ImageSelection
import app.logging.AdDebug as LogTree
import app.logging.AppLogger as Logger
import kotlin.reflect.jvm.internal.impl.name.Name as MemberName
import navigation2.NavScreen as PickerItem
import kotlin.reflect.KTypeProjection as Projection
import kotlin.reflect.KVariance
import kotlin.reflect.jvm.internal.KFunctionImpl as FunctionHandle
import kotlin.reflect.jvm.internal.KTypeImpl as ReflectedType
import kotlin.reflect.jvm.internal.RuntimeTypeMapper as SignatureMapper
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectClassUtilKt
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRenderer
import kotlin.reflect.jvm.internal.impl.types.TypeProjection as TypeArgument
import kotlin.reflect.jvm.javaType
import app.editor.state.CloseDialog as CloseResult
import app.editor.state.RequestSave
import app.saved.share.AnalyticsEvent as ProClickEvent
import app.ui.dialogs.DialogSingletonF
import com.facebook.appevents.h_2
import com.framework.GlobalViewModel
import app.pribevex.copy
import com.google.accompanist.permissions.isGranted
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
 * The three fields are set once at construction and never reassigned, so one instance performs the
 * same action each time it is invoked.
 */
class ActionLambda(
    private val kind: Int,
    private val target: Any?,
    private val argument: Any?,
) : () -> Any? {

    /**
     * Takes the argument before the function and forwards them swapped, so a callback passed last
     * is still stored as target.
     */
    constructor(kind: Int, argument: Any?, target: (Any?) -> Any?) : this(kind, target, argument)

    override fun invoke(): Any? {
        if (kind == 25) {
            // A null producer, or a producer that returns null, falls back to the default extras
            // of the activity held in argument.
            val extrasProducer = target as (() -> CreationExtras?)?
            val extras = extrasProducer?.invoke()
            if (extras != null) {
                return extras
            }
            return (argument as ComponentActivity).defaultViewModelCreationExtras
        }
        if (kind == 27) {
            val function = target as FunctionHandle
            val container = function.container
            val name = argument as String
            // The expected signature is read from the handle's private "signature" field by
            // reflection, because candidates are compared to it as a plain string.
            val signature = FunctionHandle::class.java.getDeclaredField("signature").apply { isAccessible = true }.get(function) as String

            // Constructors are looked up under "<init>", everything else by its name
            val candidates: Collection<FunctionInfo> = if (name == "<init>") {
                container.constructorDescriptors.toList()
            } else {
                container.getFunctions(MemberName.identifier(name))
            }
            // Overloads share a name, so only the mapped JVM signature singles one out; for
            // example, foo(Int) and foo(String) both come back from getFunctions, and only the one
            // whose mapped string equals the stored signature survives.
            val members = candidates.filter { SignatureMapper.mapSignature(it).asString() == signature }

            // Exactly one match is required; zero matches and several matches both fall through to
            // the error.
            if (members.size == 1) {
                return members.single()
            }
            else {
                // Every candidate is listed with its rendered descriptor and its mapped signature,
                // so the message shows why none of them matched.
                val allMembers = candidates.joinToString("\n") { DescriptorRenderer.DEBUG_TEXT.render(it) + " | " + SignatureMapper.mapSignature(it) }
                val errorMessage = buildString {
                    this.append("Function '").append(name)
                        .append("' (JVM signature: ").append(signature).append(')')
                        .append(" not resolved in ").append(container).append(':')

                    if (allMembers.isEmpty()) {
                        this.append(" no members found")
                    } else {
                        this.append("\n").append(allMembers)
                    }
                }
                throw ResolutionError(errorMessage)
            }

        }

        // Kind 25 has already returned above, so only 0..24 and 26 reach invokeAction here.
        if (kind in 0..26) {
            invokeAction()
            return Unit
        }

        // Any kind left at this point is negative or above 28, and it is treated as an annotation
        // to render.
        if (kind != 28) {
            // Renders an annotation as "@Name(key=value, ...)"
            val annotationClass = target as Class<*>
            val values = argument as Map<*, *>
            return buildString {
                append('@')
                append(annotationClass.canonicalName)
                // Array values are expanded element by element through java.lang.reflect.Array,
                // which also covers primitive arrays. For example, a value key holding an int
                // array of 1 and 2 yields "@p.Ann(value=[1, 2])", and a null value prints as null.
                values.entries.joinTo(this, ", ", "(", ")", transform = { (key, value) -> "$key=" + if (value != null && value.javaClass.isArray) (0 until java.lang.reflect.Array.getLength(value)).joinToString(", ", "[", "]") { java.lang.reflect.Array.get(value, it).toString() } else value.toString() })
            }
        }

        val self = target as ReflectedType
        val typeArguments: List<TypeArgument> = self.type.arguments
        // A type with no arguments returns early, before any Java type is computed.
        if (typeArguments.isEmpty()) {
            return emptyList<Any?>()
        }
        // The Java parameterized arguments are computed at most once per call and shared by all
        // indices. PUBLICATION lets concurrent first reads each compute the list, but only a
        // single result is published.
        val parameterizedTypes = lazy(LazyThreadSafetyMode.PUBLICATION) { ReflectClassUtilKt.getParameterizedTypeArguments(self.javaType!!) }
        val javaTypeProducer = argument as (() -> Any?)?

        return typeArguments.mapIndexed { index, typeArgument ->
            if (typeArgument.isStarProjection) {
                Projection.STAR
            } else {
                val argumentType = typeArgument.type
                val javaTypeProvider =
                    if (javaTypeProducer == null) null else { -> parameterizedTypes.value[index] }
                val type = ReflectedType(argumentType, javaTypeProvider)
                // Ordinals follow the variance order invariant, in, out. For example, an argument
                // declared out has ordinal 2 and becomes an OUT projection.
                when (typeArgument.projectionKind.ordinal) {
                    0 -> Projection.invariant(type)
                    1 -> Projection(KVariance.IN, type)
                    2 -> Projection(KVariance.OUT, type)
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }

    /**
     * Each branch casts target and argument for its own kind, so the pairing chosen at
     * construction must match these casts.
     */
    private fun invokeAction() {
        val navigateEvent = NavigateUpEvent
        // Kind 26 is the only kind that reaches the else branch. It removes the argument key from
        // the target's private endpoints map by reflection, and a null target throws there.
        when (kind) {
            0 -> (target as (RadioButtonModel) -> Unit).invoke(argument as RadioButtonModel)
            1 -> {
                (target as FeedbackDialogViewModel).resetFeedback()
                (argument as () -> Unit).invoke()
            }

            2 -> {
                val option = argument as Enum<*>
                // Ordinal 1 sends BackEvent, and every other ordinal navigates up.
                if (option.ordinal == 1) {
                    (target as (Any?) -> Unit).invoke(BackEvent)
                } else {
                    (target as (Any?) -> Unit).invoke(navigateEvent)
                }
            }

            3 -> {
                (argument as MutableState<Boolean>).value = true
                (target as SharedViewModel).toggleDiscardUnclipImageBottomSheet()
            }

            4 -> {
                val model = target as SharedViewModel
                h_2.setShowErrorDialog(model, DialogSingletonF.INSTANCE)
                // The first three ordinals map to screen indexes 0 to 2 unchanged, and any further
                // constant would throw.
                val destination = when ((argument as Enum<*>).ordinal) {
                    0 -> 0
                    1 -> 1
                    2 -> 2
                    else -> throw NoWhenBranchMatchedException()
                }
                model.selectScreen(destination)
            }

            5 -> {
                val model = target as SharedViewModel
                h_2.setShowErrorDialog(model, DialogSingletonF.INSTANCE)
                // Two events are tracked in order: first the cancel event labelled with the
                // argument string, then a fixed cross event.
                model.trackEvent(TrackEvent(argument as String, "Inspiration_Dialog_Cancel", 0))
                model.trackEvent(TrackEvent("Text_To_Image", "Inspirations_Cross", 1))
            }

            6 -> {
                (argument as ImageSettingViewModel).onBackClick(target as (NavEvent) -> Unit)
            }

            7 -> (target as (Any?) -> Unit).invoke(argument)
            8 -> {
                (target as GlobalViewModel).state.value = ImageSelection(null, null, false)
                val promptModel = argument as PromptGeneratorViewModel
                promptModel.samplesState.value =
                    promptModel.getSamples().copy(promptLoading = false, navigatePromptGeneratorScreen = true, promptData = "")
            }

            9 -> {
                (target as ImageSelection).file?.let { selectedFile ->
                    (argument as PromptGeneratorViewModel).generatePrompt(selectedFile)
                }
            }

            10 -> {
                // Below Android 10 the storage permission must be granted before saving
                if (Build.VERSION.SDK_INT < 29) {
                    val permission = target as com.google.accompanist.permissions.PermissionState
                    if (!permission.status.isGranted) {
                        permission.launchPermissionRequest()
                        // When the permission is missing, the request is launched and the save is
                        // skipped, so the user has to trigger the action again after granting it.
                        return
                    }
                }
                (argument as ResultViewModel).onEvent(RequestSave.INSTANCE)
            }

            // The close event reaches the view model before the callback runs.
            11 -> {
                (target as ResultViewModel).onEvent(CloseResult.INSTANCE)
                (argument as () -> Unit).invoke()
            }

            // The clear event is sent before the selected image is reset to null.
            12 -> {
                (target as (Any?) -> Unit).invoke(ClearEvent)
                (argument as ResultViewModel).selectedImage.value = null
            }

            // The button is enabled only while the shown image is not saved.
            13 -> {
                val model = argument as SharedViewModel
                (target as TopBarState).enableButton.value =
                    !com.bumptech.glide.e_2.shownImageAt(model, com.bumptech.glide.e_2.selectedPosition(model)).saved
                // The saved flag is read a second time for the log line.
                Logger.tag("updateButtonEnabledState")
                com.bumptech.glide.e_2.shownImageAt(model, com.bumptech.glide.e_2.selectedPosition(model)).saved.toString()
                LogTree.log()
            }

            14 -> {
                (target as MutableState<Boolean>).value = true
                (argument as SavedViewModel).onEvent(ProClickEvent("SS_Pro"))
            }

            15 -> h_2.setPrompt(target as SharedViewModel, argument as String)
            16 -> (target as (Any?) -> Unit).invoke(argument)

            // The callback runs first, and only then is the save success flag cleared.
            17 -> {
                (target as () -> Unit).invoke()
                (argument as TopBarState).saveButtonSuccess.value = false
            }

            // The error is dismissed before navigating up.
            18 -> {
                (argument as BatchUpScaleResultViewModel).handleEvent(ResultAction.DismissError)
                (target as (Any?) -> Unit).invoke(navigateEvent)
            }

            19 -> (target as (Any?) -> Unit).invoke(argument)
            20 -> (target as (Any?) -> Unit).invoke(argument)
            // Only the screen's route string is passed on, not the screen object.
            21 -> (target as (Any?) -> Unit).invoke((argument as PickerItem).route)
            22 -> (target as (Any?) -> Unit).invoke((argument as DrawerItem).tab)
            // DrawerState.open suspends while it animates, so it runs in a coroutine launched in
            // the target scope.
            23 -> {
                val drawerState = argument as DrawerState
                (target as CoroutineScope).launch {
                    drawerState.open()
                }
            }

            // A null destination does nothing. Only the route Text_to_Image_Home finishes the
            // activity, and finishAffinity also finishes the activities below it in the task.
            24 -> (target as NavDestination?)?.apply {
                if ("Text_to_Image_Home" == this.route) {
                    (argument as ImagineActivity).finishAffinity()
                }
            }

            else -> {
                (target!!.javaClass.getDeclaredField("endpoints").apply { isAccessible = true }.get(target) as MutableMap<*, *>).remove(argument as String)
            }
        }
    }
}
