/*
 * Builds a crop screen in which MelbeRaCrop reads the image URI, the selected ratio, the ratio
 * list and the premium flag from PLCropViewModel and hands them to MelbeRaCropContent.
 * MelbeRaCropContent stacks an inflated crop view under a bottom bar of ratio chips. The chosen
 * "w:h" string is split into two floats, which AndroidViewBindingExample passes to CropViewUpdater
 * together with colors, the top bar state and an export flag. A chip tap either sends
 * CropEventSelect back to the view model or, for a non-premium user, opens PremiumDialog. A
 * finished crop travels back as a URI through onBitmapCropSuccess to viewModel.onCropSuccess,
 * along with comingFrom and the navigation callback.
 */
package app.melbera.crop

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.hilt.navigation.compose.hiltViewModel
import com.prinolix.melbera.ui.photo_lab_crop.PLCropViewModel
import com.mirator.aiart.R
import melbera.ui.components.CropOptionSelectable
import app.text.RegularText
import app.theme.appColors
import com.bumptech.glide.f_2
import crop.CropEvent
import crop.CropEventSelect
import events.NavEvent
import events.NavigateUpEvent
import premium.dialog.PremiumDialog
import app.home.topbar.TopBarState

/**
 * Hosts the crop view inside Compose: CropViewBindingInflater inflates the binding, and a
 * CropViewUpdater built from all parameters plus local export state and a coroutine scope is
 * supplied as the update step on each recomposition.
 */
@Composable
fun AndroidViewBindingExample(
    imageUri: Uri,
    accentColor: Int,
    imageAspectX: Float = 1f,
    imageAspectY: Float = 1f,
    disabledColor: Int,
    topBarState: TopBarState,
    onBitmapCropSuccess: (Uri) -> Unit
) {
    val context = LocalContext.current
    // Tied to this composable's place in the composition, so coroutines that CropViewUpdater
    // launches in it are cancelled when the screen leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // Remembered so the flag survives recomposition; it is handed to CropViewUpdater, and any
    // write to it recomposes this function and decides whether the branch below runs.
    val isExporting = remember { mutableStateOf(false) }
    if (isExporting.value) {
        f_2.g(true) {}
    }
    // The bottom padding keeps the crop area clear of the ratio bar, which MelbeRaCropContent
    // overlays at BottomCenter inside the same Box.
    AndroidViewBinding(
        factory = CropViewBindingInflater,
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.appColors.background)
            .padding(bottom = 93.dp),
        update = CropViewUpdater(
            accentColor,
            imageUri,
            context,
            imageAspectX,
            imageAspectY,
            topBarState,
            disabledColor,
            isExporting,
            coroutineScope,
            onBitmapCropSuccess
        ),
    )
}

@Composable
fun MelbeRaCrop(
    topBarState: TopBarState,
    topLevelEvents: (NavEvent) -> Unit,
    comingFrom: String,
    viewModel: PLCropViewModel = hiltViewModel()
) {

    // Keyed on Unit, so the ratio list is loaded once each time the screen enters the composition,
    // not on every recomposition.
    LaunchedEffect(Unit) {
        viewModel._cropMode.value = PLCropViewModel.loadAspectRatios(viewModel)
    }

    // Assigned on each recomposition, but remember keyed on topLevelEvents keeps the same lambda
    // until a new callback arrives, so back clicks always emit NavigateUpEvent through the current
    // callback.
    topBarState.onBackClick = remember(topLevelEvents) { { topLevelEvents(NavigateUpEvent) } }

    val selectedAspectRatio = viewModel.selectedRatio.value
    val imageUri = viewModel.imageUri

    // Read during composition, so the premium state is checked again on every recomposition of
    // this function.
    val isPro = viewModel.repository.isPremium()

    val aspectRatios = viewModel.cropModeState.value
    // Chip events go straight to viewModel.onEvent, while crop results are wrapped so comingFrom
    // and topLevelEvents reach onCropSuccess together with the URI.
    MelbeRaCropContent(
        comingFrom = comingFrom,
        upwardEvents = viewModel::onEvent,
        selectedAspectRatio = selectedAspectRatio,
        imageUri = imageUri,
        topBarState = topBarState,
        onBitmapCropSuccess = { croppedUri ->
            viewModel.onCropSuccess(croppedUri, comingFrom, topLevelEvents)
        },
        isProUser = isPro,
        aspectRatios = aspectRatios
    )
}

@Composable
fun MelbeRaCropContent(
    comingFrom: String,
    upwardEvents: (CropEvent) -> Unit,
    selectedAspectRatio: String,
    imageUri: Uri,
    topBarState: TopBarState,
    onBitmapCropSuccess: (Uri) -> Unit,
    isProUser: Boolean,
    aspectRatios: List<Pair<Int, Int>>
) {
    val context = LocalContext.current
    // Set to true by a non-premium chip tap and cleared by the dialog's onAction, which removes
    // the dialog on the next recomposition.
    val shouldShowPremiumDialog = remember { mutableStateOf(false) }

    if (shouldShowPremiumDialog.value) {
        PremiumDialog(
            onAction = remember(shouldShowPremiumDialog) { { shouldShowPremiumDialog.value = false } }
        )
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.appColors.background)
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = 13.dp, top = 13.dp, end = 13.dp, bottom = 106.dp)

        ) {}
        // Resolved to color ints because AndroidViewBindingExample takes its accent and disabled
        // colors as Int.
        val brandPrimary = context.getColor(R.color.brand_primary)
        val fgLowContrast = context.getColor(R.color.fg_low_contrast)
        // The ratio string must hold two numbers around a colon: "16:9" yields imageAspectX 16f
        // and imageAspectY 9f. The callback is remembered per onBitmapCropSuccess, so the updater
        // gets the same instance while the parent's callback is unchanged.
        AndroidViewBindingExample(
            imageUri,
            brandPrimary,
            selectedAspectRatio.split(":").get(0).toFloat(),
            selectedAspectRatio.split(":").get(1).toFloat(),
            fgLowContrast,
            topBarState,
            remember(onBitmapCropSuccess) { { croppedUri: Uri -> onBitmapCropSuccess(croppedUri) } }
        )

        // Declared after the crop view in the same Box, so it draws on top at the bottom edge, and
        // the navigation bar inset padding lifts the chips above the system bar.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .background(MaterialTheme.appColors.surface)
                .windowInsetsPadding(WindowInsets.navigationBars)
        ) {
            Row(
                modifier = Modifier
                    .padding(
                        start = 23.dp,
                        top = 8.dp,
                        end = 23.dp
                    )
                    .height(64.dp)
                    .clip(RoundedCornerShape(20))
                    .background(MaterialTheme.appColors.surfaceVariant)
                    .padding(start = 18.dp, top = 8.dp, end = 9.dp, bottom = 8.dp)
                    .align(Alignment.Center),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.crop),
                        contentDescription = "Crop",
                        modifier = Modifier
                            .size(22.29.dp),
                        tint = MaterialTheme.appColors.onSurfaceVariant
                    )
                    RegularText(
                        text = stringResource(R.string.crop),
                        color = MaterialTheme.appColors.onSurfaceVariant,
                        fontSize = 12.sp
                    )
                }

                // Scrolls horizontally so any number of ratio chips fits in the fixed-height bar.
                Row(
                    modifier = Modifier
                        .padding(start = 18.dp)
                        .horizontalScroll(rememberScrollState()),
                    horizontalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    aspectRatios.forEach {
                        // Built in the same "w:h" form as selectedAspectRatio: Pair(4, 3) becomes
                        // "4:3", and the chip shows as selected when the view model's ratio is
                        // also "4:3".
                        val aspectRatio = "${it.first}:${it.second}"
                        // The remember keys include the pair and the premium flag, so once the
                        // user becomes premium the handler is rebuilt and selects the ratio
                        // instead of opening the dialog.
                        CropOptionSelectable(
                            selected = selectedAspectRatio == aspectRatio,
                            text = aspectRatio,
                            onClick = remember(isProUser, upwardEvents, it, shouldShowPremiumDialog, comingFrom) {
                                {
                                    // Only premium users may change the ratio; others see the upgrade dialog
                                    if (isProUser) {
                                        // The chip's "w:h" label is the ratio the view
                                        // model selects.
                                        upwardEvents(CropEventSelect(aspectRatio))
                                    } else {
                                        // The selected ratio stays unchanged, and PremiumDialog
                                        // appears on the next recomposition.
                                        shouldShowPremiumDialog.value = true
                                    }
                                }
                            }
                        )
                    }

                }
            }
        }
    }
}
