/*
 * Shows the result of an image generation and lets the user share it or start another one. While
 * the view model's page state reports loading, a label and a progress bar are shown. Afterwards
 * the screen shows the selected image, an optional watermark, a fading "Image Saved" toast, share
 * targets and a create-another button. The selected image and its aspect ratio come from the
 * shared view model, while the loading flag comes from SavedViewModel's state. Three effects start
 * when the screen enters composition, and the top-bar callbacks are reassigned on every
 * recomposition.
 */
package app.saved.share

import app.home.topbar.TopBarState
import android.content.Intent
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bumptech.glide.e_2
import com.valrebex.home.screens.home.viewmodel.SharedViewModel
import com.valrebex.home.screens.saved.SavedViewModel
import com.mirator.aiart.R
import premium.dialog.PremiumDialog
import app.ui.buttons.RemoveWatermarkButton
import app.ui.actions.ImageLoader
import app.text.RegularText as BodyText
import app.text.BoldText as TitleText
import app.dialog.ActionLambda
import app.model.AspectRatioOption
import events.NavEvent
import sharing.ShareTarget as ShareOption
import app.theme.AppColors
import app.theme.appColors

/**
 * The comingFrom value is only forwarded to onRemoveWatermarkClick. When showCustomTopBar is true,
 * the saved toast is hidden. The screen view model defaults to a Hilt-provided instance, and the
 * shared view model must be supplied by the caller.
 */
@Composable
fun SavedScreen(comingFrom: String, topBarState: TopBarState,showCustomTopBar: Boolean = false,viewModel: SavedViewModel= hiltViewModel(),
                  sharedViewModel: SharedViewModel,triggerTopLevelEvents: (NavEvent) -> Unit){


    // The context is used both for the restart intent below and by the share row builder.
    val context = LocalContext.current
    // The images list is read directly on each composition. The selected entry is looked up in it
    // by index.
    val list = sharedViewModel.images
    // Nothing to show: restart the current activity in a fresh task
    if(list.isEmpty()){
        // CLEAR_TASK only takes effect together with NEW_TASK. Combined, they replace the whole
        // existing task with a new instance of the same activity class. The restart is launched
        // once when the list is found empty, not on every recomposition.
        LaunchedEffect(Unit) {
            context.startActivity(Intent(context,context::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            })
        }
    }
    // The raw MutableState is kept so it can be handed to ActionLambda. The delegated var below
    // reads and writes the same state, so a write from either side shows or hides the dialog.
    val premiumDialogState = remember { mutableStateOf(false) }
    var isPremiumDialogVisible by premiumDialogState
    // The collection is lifecycle-aware. The aspect ratio list and the save file type are read
    // from its current value.
    val homeViewState = sharedViewModel.uiState.collectAsStateWithLifecycle()


    // Aspect ratio of the selected generation, e.g. "1:1"
    val result = list.getOrNull(e_2.selectedPosition(sharedViewModel).collectionIndex)
    var multiplierStr = "1:1"
    if(result!=null){
        // The list is cast to AspectRatioOption items so that each option's key can be read as a
        // "w:h" string.
        val aspectRatios = homeViewState.value.aspectRatioList as List<AspectRatioOption>
        val selectedImage = aspectRatios.getOrNull(result.selectedAspectRatioIndex)
        // Also falls back to "1:1" when the aspect ratio index is out of range.
        multiplierStr = selectedImage?.key?:"1:1"
    }
    // Starts fully opaque. It is handed to CollectFlashEvents, and the "Image Saved" toast reads its
    // value, so any animation of it shows up as the toast fading.
    var alpha =  remember { Animatable(1f) }

    // Only isLoading is read from this state. It drives every section of the layout below.
    val pageState =viewModel.state.collectAsState()


    // The key is split on the colon into two integers. For example, "9:16" gives width 9 and
    // height 16, and the default "1:1" gives 1 and 1.
    val multiplierWidth = multiplierStr.split(":")[0].toInt()
    val multiplierHeight = multiplierStr.split(":")[1].toInt()

    // The screen width is read from the current configuration in dp, so it changes when the device
    // rotates.
    var screenWidth = LocalConfiguration.current.screenWidthDp.dp
    // This is a fraction from 0 to 1 that feeds the progress bar. It is remembered so the value
    // survives recomposition while ProgressIncrementJob raises it.
    val percentage = remember { mutableStateOf(0.0f) }

    // CollectFlashEvents returns a suspending function that is invoked at once inside the effect.
    // Because the key is Unit, it runs once per entry into composition and is cancelled when the
    // screen leaves.
    LaunchedEffect(Unit) {
        CollectFlashEvents(viewModel, sharedViewModel, animatable = alpha)()
    }
    LaunchedEffect(key1 = Unit) {
        // The effect sends the selected image's temporary URI and the save file type as they are
        // when it starts. Because the key is Unit, later changes to either value are not sent
        // again.
        viewModel.onEvent(ResultObjectEvent(e_2.imageAt(sharedViewModel, e_2.selectedPosition(sharedViewModel)).tempImageUri, homeViewState.value.currentSaveFileType))
    }
    LaunchedEffect(Unit) {
       // The returned job function runs for as long as this effect is active and writes into the
       // same percentage state the progress bar reads.
       ProgressIncrementJob(percentage)()
    }


    // The flag starts false and is shared by the top bar's Back and Done handlers and the
    // create-another button.
    val shouldUpdateIconColor = remember { mutableStateOf(false) }
    // The handler objects are rebuilt on every recomposition, so the top bar always holds
    // callbacks that capture the current states.
    topBarState.onProButtonClick = ActionLambda(14, premiumDialogState, viewModel)

    // Back and Done: unless a save is running, the icon-colour flag is set before the top-level
    // event is sent, so it is set before navigation happens.
    topBarState.onBackClick = NavigationClickHandler(pageState, triggerTopLevelEvents, viewModel, shouldUpdateIconColor)
    topBarState.onDoneClick = DoneClickHandler(pageState, viewModel, triggerTopLevelEvents, shouldUpdateIconColor)

    // The dialog closes itself by setting the shared state back to false.
    if(isPremiumDialogVisible){
        PremiumDialog(onAction = { isPremiumDialogVisible = false })
    }
    // The navigation-bar inset padding keeps the bottom buttons clear of the system bar.
    Column( modifier = Modifier
        .background(color = MaterialTheme.appColors.background)
        .windowInsetsPadding(WindowInsets.navigationBars)
        .padding(start = 28.dp, top = 13.dp, end = 28.dp)
        .fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally) {
        // The preview height is the screen width minus 48dp. For example, a 360dp-wide screen
        // gives a 312dp-high box, while the box's width is 360 minus 56dp of side padding, which
        // is 304dp.
        val heightConst = (screenWidth - 48.dp)


                // Both children are stacked in this Box. The loading column is centred over the
                // content column, which only hides its own parts while loading.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                ) {

                    // While loading, only the label and the progress bar appear in the centre of
                    // the screen.
                    if(pageState.value.isLoading){

                        Column(modifier = Modifier
                            .align(alignment = Alignment.Center)
                            .padding(top = 23.dp)
                            .fillMaxWidth(),
                            horizontalAlignment = Alignment.CenterHorizontally){

                            BodyText(
                                modifier = Modifier
                                    .padding(bottom = 10.dp),
                                text = stringResource(id = 2132017431),
                                color = AppColors.textLight,
                                fontSize = 16.sp
                            )

                            // Because percentage.value is read during composition, each write from
                            // the progress job recomposes the bar.
                            LinearProgressIndicator(
                                progress = percentage.value,
                                modifier = Modifier
                                    .clip(RoundedCornerShape(9.dp)),
                                color =  AppColors.progress, trackColor=AppColors.progressTrack
                            )
                        }

                    }

                    Column(modifier = Modifier.fillMaxWidth(),
                        horizontalAlignment = Alignment.CenterHorizontally) {
                        Box {

                            // The preview is hidden while loading.
                            if(!pageState.value.isLoading){
                                Box(modifier = Modifier
                                    .fillMaxWidth()
                                    .height(heightConst)
                                    .clip(RoundedCornerShape(12.dp))
                                    .background(
                                        color = MaterialTheme.appColors.surface
                                    ),
                                    contentAlignment = Alignment.Center) {
                                    // The image is looked up again by the selected position, not
                                    // taken from result.
                                    ImageLoader.load(model = e_2.imageAt(sharedViewModel, e_2.selectedPosition(sharedViewModel)).tempImageUri,
                                        contentDescription = "Generated Image Preview",
                                         modifier= when {
                                             // Only portrait ratios, where the width is less than
                                             // the height, fill the height. Square and landscape
                                             // ratios fill the width, so "1:1" and "16:9" both
                                             // take the else branch.
                                             multiplierWidth<multiplierHeight ->{
                                                          Modifier.fillMaxHeight()

                                                       }

                                             else -> {
                                                 Modifier.fillMaxWidth()
                                             }

                                         },
                                        contentScale = when {
                                            // This uses the same comparison as the modifier above,
                                            // so the size constraint and the scaling mode always
                                            // agree.
                                            multiplierWidth<multiplierHeight ->{
                                                ContentScale.FillHeight

                                            }

                                            else -> {
                                                ContentScale.FillWidth
                                            }

                                        }
                                        )
                                }
                            }

                            // Watermark only for non-premium users
                            if(!viewModel.repository.isPremium() && !pageState.value.isLoading) {
                                // The watermark is drawn at the bottom-start corner of the preview
                                // Box, on top of the image.
                                Image(
                                    painterResource(id = R.drawable.imagine_watermark),
                                    "Watermark",
                                    modifier = Modifier
                                        .padding(start = 16.dp, bottom = 16.dp)
                                        .align(Alignment.BottomStart)
                                )
                            }

                            // The toast's opacity follows alpha.value on each recomposition, so
                            // CollectFlashEvents controls when the toast is visible.
                            if(!showCustomTopBar && !pageState.value.isLoading) {
                                Row(
                                    modifier = Modifier
                                        .alpha(alpha.value)
                                        .clip(RoundedCornerShape(20.dp))
                                        .background(color = AppColors.toastBackground)
                                        .padding(
                                            start = 12.dp,
                                            top = 8.dp,
                                            end = 14.dp,
                                            bottom = 8.dp
                                        )
                                        .align(Alignment.Center),
                                    horizontalArrangement = Arrangement.SpaceBetween,
                                    verticalAlignment = Alignment.CenterVertically) {

                                    Image(
                                        painter = painterResource(id = R.drawable.success_check_green),
                                        contentDescription = ""
                                    )

                                    BodyText(
                                        text = "Image Saved",
                                        fontSize = 16.sp,
                                        modifier = Modifier
                                            .padding(start = 6.dp),
                                        color = AppColors.toastText
                                    )


                                }
                                }


                        }
                        // The view model decides what a tap on this button does. It is given a
                        // callback that can open the premium dialog through the same state used by
                        // the top bar.
                        if(!pageState.value.isLoading && !viewModel.repository.isPremium()) {
                            RemoveWatermarkButton(onClick = {
                            viewModel.onRemoveWatermarkClick(
                                comingFrom = comingFrom,
                                isPremiumDialogVisible = {
                                    isPremiumDialogVisible = it
                                })
                        },
                                modifier = Modifier
                                    .padding(top = 6.dp))
                        }
                    }
                    if(!pageState.value.isLoading) {
                        Column(modifier = Modifier.align(alignment = Alignment.BottomCenter),verticalArrangement = Arrangement.Top
                        ) {
                            // This local list of share targets shadows the images list above. The
                            // order of the entries sets the order of the icons in the row, and
                            // each entry's first argument identifies the target to the builder.
                            val list = listOf(
                                ShareOption(
                                    1,
                                    icon = R.drawable.insta
                                ),
                                ShareOption(
                                    2,
                                    icon = R.drawable.fb
                                ),
                                ShareOption(7, icon = R.drawable.pinterest),
                                ShareOption(3, icon = R.drawable.whatsapp),
                                ShareOption(5, icon = R.drawable.generic)
                            )
                            // The string is resolved here because the LazyRow content lambda is a
                            // LazyListScope block, not a composable, so stringResource cannot be
                            // called inside it.
                            val fb = stringResource(id = R.string.shareto_fb)
                            Row(modifier = Modifier
                                .align(Alignment.CenterHorizontally)
                                .padding(top = 18.dp),horizontalArrangement = Arrangement.Start
                            ) {

                                TitleText(
                                    text = stringResource(id = R.string.share_to),
                                    color = MaterialTheme.appColors.primaryText,
                                    fontSize = 22.sp,
                                )
                                BodyText(text = stringResource(id = R.string.make_to_make_your_art_noticed),
                                    fontSize = 22.sp,
                                    modifier = Modifier
                                        .padding(start = 6.dp),
                                    color = MaterialTheme.appColors.secondaryText
                                )
                            }
                            LazyRow(
                                modifier = Modifier.padding(top = 20.dp),
                                horizontalArrangement = Arrangement.spacedBy(22.dp)
                            ) {
                               // The builder returns an extension on LazyListScope, which is
                               // applied to this row's scope to add one item per share target.
                               ShareTargetRowBuilder(list, viewModel, context, sharedViewModel, fb)(this)
                            }
                            if(!pageState.value.isLoading){
                                // Like the top bar's Done, this sets the icon-colour flag first
                                // and then sends the top level back up.
                                Button(onClick = DoneClickHandler(pageState, viewModel, triggerTopLevelEvents, shouldUpdateIconColor),
                                    modifier = Modifier
                                        .padding(top = 24.dp)
                                        .fillMaxWidth()
                                        .height(48.dp),
                                    shape = RoundedCornerShape(12.dp),
                                    colors = ButtonDefaults.buttonColors(containerColor =  MaterialTheme.appColors.primary),
                                    elevation = ButtonDefaults.buttonElevation(defaultElevation = 0.dp,
                                        pressedElevation = 0.dp)
                                ) {
                                    // The button's text label.
                                    TitleText(text = stringResource(id = R.string.create_another))


                                }
                            }

                    }

                }
                }
    }
}
