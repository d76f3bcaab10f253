/*
 * Builds a screen where the user paints a mask over an image in a rendering view, picks a brush
 * size and a tool, and applies the result. MelbeRaMasking wires a Hilt view model to MaskingView
 * and draws the bottom controls. MaskingView inflates the native view through a view binding and
 * keeps that binding in Compose state. LiveData emissions from the render interactor and changes
 * to the image or tool selection re-run effects that redraw or reconfigure that view. Apply takes
 * the brush listener's bitmap and sends it to the view model as MaskingDone. MelbeRaMasking then
 * forwards the MaskApplied event from the view model to navigation.
 */
package app.melbera.masking

import android.graphics.Bitmap
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.hilt.navigation.compose.hiltViewModel
import app.render.RenderView
import ui.binding.GLViewBinding
import com.prinolix.melbera.ui.photo_lab_masking.PLMaskingViewModel
import com.mirator.aiart.R
import brush.BrushListener
import kotlinx.coroutines.launch
import com.bumptech.glide.f_2
import events.NavEvent
import events.NavigateUpEvent
import render.GlRenderOperationInteractor
import slider.AppSlider
import app.text.RegularText as AppText
import theme.appColors
import tools.ToolButton
import app.home.topbar.TopBarState
import app.navigation.MaskSavedEvent

/**
 * Renders the painting surface and hooks the top bar's back and apply actions to it. The effects
 * only act once the binding has been stored by the AndroidViewBinding update block below.
 */
@Composable
fun MaskingView(
    glRenderOperationInteractor: GlRenderOperationInteractor,
    image: State<Bitmap?>,
    capability: RenderView,
    triggerVmEvent: (MaskingEvent) -> Unit,
    selectOption: State<Int>,
    topBarState: TopBarState,
    topLevelEvents: (NavEvent) -> Unit
) {
    val coroutineScope = rememberCoroutineScope()
    // Holds null until the layout is inflated, so every effect and handler that reaches the view
    // goes through safe calls and does nothing before then.
    val binding = remember { mutableStateOf<GLViewBinding?>(null) }
    val isProcessing = remember { mutableStateOf(false) }
    if (isProcessing.value) {
        f_2.g(true) {}
    }
    // Keyed on the state object rather than its value, so the lambda survives recomposition yet
    // reads isProcessing at click time; back presses are ignored while processing is true.
    topBarState.onBackClick = remember(isProcessing, topLevelEvents) {
        {
            if (!isProcessing.value) {
                topLevelEvents(NavigateUpEvent)
            }
        }
    }
    // Reassigned on every recomposition, unlike onBackClick.
    topBarState.onApplyClick = {
        coroutineScope.launch {
            isProcessing.value = true
            // Reads the painted mask from the brush listener; if the listener is not a
            // BrushListener or the binding is not ready, mask is null and no event is sent.
            val mask = (binding.value?.glView?.brushListener as? BrushListener)?.bitmap
            if (mask != null) {
                triggerVmEvent(MaskingDone(mask))
            }
            isProcessing.value = false
        }
    }
    // Each new output bitmap changes the effect key and asks the view to redraw with it.
    val outputBitmap = glRenderOperationInteractor.outputBitmap.observeAsState().value
    LaunchedEffect(outputBitmap) {
        binding.value?.glView?.requestRender()
    }
    val maskBitmap = glRenderOperationInteractor.maskBitmap.observeAsState()
    LaunchedEffect(maskBitmap.value) {
        // Paints an emitted mask onto the brush canvas at the origin with no Paint, so later
        // strokes build on it instead of starting from blank.
        maskBitmap.value?.let { (binding.value?.glView?.brushListener as? BrushListener)?.canvas?.drawBitmap(it, 0f, 0f, null) }
    }
    val previewBitmap = glRenderOperationInteractor.previewBitmap.observeAsState()
    LaunchedEffect(previewBitmap.value) {
        previewBitmap.value?.let { binding.value?.glView?.requestRender() }
    }
    LaunchedEffect(image.value) {
        // Setup runs only when both an image and a binding exist. The key is the image alone, so a
        // binding that arrives later does not by itself start setup.
        image.value?.let { binding.value?.let { glViewSetupCoroutine(image, binding, capability, selectOption) } }
    }
    LaunchedEffect(selectOption.value) {
        // A tool change (0 or 1 from the buttons below) reconfigures the render mode, but only
        // once the view exists.
        binding.value?.glView?.let { updateRenderModeCoroutine(binding, selectOption, capability) }
    }
    AndroidViewBinding(
        MaskingLayoutInflater,
        Modifier
            .fillMaxSize()
            .padding(start = 14.dp, end = 14.dp, bottom = 145.dp)
    ) {
        // The update block stores the binding so the effects above and the apply handler can reach
        // the view.
        binding.value = this
    }
}

/**
 * Entry composable. It loads the image from imagePath through the view model, forwards saved masks
 * to navigation, and hosts MaskingView with the size slider and tool buttons.
 */
@Composable
fun MelbeRaMasking(
    model: PLMaskingViewModel = hiltViewModel(),
    topBarState: TopBarState,
    imagePath: String?,
    topLevelEvents: (NavEvent) -> Unit
) {
    // Brush size in the range 0..200; the slider shows it scaled to 0..1
    val brushSize = remember { mutableStateOf(50.0f) }
    LaunchedEffect(model.isSupportedState.value) {
        // The top bar's apply button is enabled only while the view model reports support.
        topBarState.applyButtonEnabled.value = model.isSupportedState.value
    }
    // The first composition pushes the initial 50 too, so the brush starts at that size.
    LaunchedEffect(brushSize.value) {
        (model.capability.brushListener as? BrushListener)?.brushSize = brushSize.value
    }
    LaunchedEffect(Unit) {
        // Runs once per screen entry. A null imagePath skips initialisation, and collect then
        // suspends for the screen's lifetime.
        imagePath?.let { model.onEvent(InitImageResult(it)) }
        // Only MaskApplied events are forwarded, carrying both the image path and the mask path.
        model.maskEvents.collect { if (it is MaskApplied) topLevelEvents(MaskSavedEvent(it.imagePath, it.maskPath)) }
    }
    val colors = MaterialTheme.appColors
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.background)
            .padding(top = 6.dp)
    ) {
        // The view model's selected mask serves as the displayed image, and its selected index as
        // the tool option. Both are states, so changes re-trigger MaskingView's effects.
        MaskingView(
            model.maskRepo,
            model._selectedMask,
            model.capability,
            model::onEvent,
            model._selectedIndex,
            topBarState,
            topLevelEvents
        )
        // Pinned to the bottom over the canvas and raised above the navigation bar by its inset.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .background(MaterialTheme.appColors.background)
                .windowInsetsPadding(WindowInsets.navigationBars)
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(65.dp)
                    .padding(start = 20.dp, end = 30.dp)
            ) {
                AppText(
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .padding(bottom = 4.dp),
                    text = "Size",
                    color = MaterialTheme.appColors.textSecondary,
                    fontSize = 12.sp
                )
                AppSlider(
                    Modifier
                        .padding(start = 38.dp)
                        .align(Alignment.BottomEnd),
                    brushSize.value / 200.0f,
                    { brushSize.value = it * 200.0f },
                    0.0f..1.0f,
                    true,
                    false,
                    "Size"
                )
            }
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(105.dp)
            ) {
                Row(
                    modifier = Modifier
                        .padding(start = 23.dp, end = 23.dp)
                        .align(Alignment.Center)
                        .height(64.dp)
                        .clip(RoundedCornerShape(20.dp))
                        .background(MaterialTheme.appColors.surface)
                        .padding(start = 18.dp, end = 9.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        Icon(
                            painter = painterResource(R.drawable.masking_icon),
                            contentDescription = "Crop",
                            modifier = Modifier.size(22.29.dp),
                            tint = MaterialTheme.appColors.onSurface
                        )
                        AppText(
                            text = stringResource(2132018133),
                            color = MaterialTheme.appColors.onSurface,
                            fontSize = 12.sp
                        )
                    }
                    Row(
                        modifier = Modifier
                            .padding(start = 18.dp)
                            .horizontalScroll(rememberScrollState()),
                        horizontalArrangement = Arrangement.spacedBy(4.dp)
                    ) {
                        // Index 0 selects the draw tool. The click goes through the view model,
                        // whose updated index flows back into selectOption.
                        ToolButton(
                            isSelected = model._selectedIndex.value == 0,
                            icon = R.drawable.draw_icon,
                            onClick = { model.onEvent(SelectHomeOption(0)) }
                        )
                        // Index 1 selects the erase tool in the same way.
                        ToolButton(
                            isSelected = model._selectedIndex.value == 1,
                            icon = R.drawable.errase,
                            onClick = { model.onEvent(SelectHomeOption(1)) }
                        )
                    }
                }
            }
        }
    }
}
