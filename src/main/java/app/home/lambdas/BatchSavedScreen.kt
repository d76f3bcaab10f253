/*
 * Shows the result screen for a saved image. It reads an image URI from the view model and, once
 * one is present, lays out a rounded preview one third of the physical screen height tall. Below
 * the preview it places a heading row, a horizontal row of share buttons and a full-width Done
 * button. The top bar's done and back actions and the Done button all call the same onBackClick.
 * Screen height comes from the real display metrics, converted to dp through the current density.
 */
package app.home.lambdas

import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.home.topbar.TopBarState
import app.text.BoldText as PrimaryText
import app.text.RegularText as SecondaryText
import app.theme.appColors
import app.util.GlideImageWithPlaceholders
import com.framework.ui.saved.BatchSavedViewModel
import com.mirator.aiart.R
import unnamed.ComposeHelpers
import sharing.ShareTarget

/**
 * The model defaults to an instance from hiltViewModel, so callers normally pass only the top bar
 * state and the back callback.
 */
@Composable
fun BatchSavedScreen(
    topBarState: TopBarState,
    model: BatchSavedViewModel = hiltViewModel<BatchSavedViewModel>(),
    onBackClick: () -> Unit,
) {
    // These assignments into the shared TopBarState run on every recomposition. Keying remember on
    // onBackClick keeps the same lambda instance until a different callback is passed in.
    topBarState.onDoneClick = remember(onBackClick) { { onBackClick() } }
    topBarState.onBackClick = remember(onBackClick) { { onBackClick() } }
    // Only the uri of this state decides whether anything below is drawn; the whole state is also
    // handed to each share button.
    val state = model.imageUriState.value
    val context = LocalContext.current

    // The WindowManager lookup is remembered, so it happens once while this composable stays in
    // the composition.
    val windowManager =
        remember { context.getSystemService(Context.WINDOW_SERVICE) as WindowManager }
    // A fresh DisplayMetrics is filled on each recomposition. getRealMetrics reports the full
    // display size, including system bar areas, rather than the app window.
    val metrics = DisplayMetrics()
    val display = windowManager.defaultDisplay
    display.getRealMetrics(metrics)
    with(LocalDensity.current) { metrics.widthPixels.toDp() }
    // Calling .value drops the Dp unit and leaves a plain Float. For example, 2400 px at density
    // 3.0 gives 800f.
    val height = with(LocalDensity.current) { metrics.heightPixels.toDp() }.value

    // With a null uri the screen emits nothing. With a height of 800f, imageHeight is about 266.7
    // and is applied back as dp.
    state.uri?.let { image ->
        // The preview takes a third of the screen height
        val imageHeight = height / 3

        Column(
            modifier = Modifier
                .background(MaterialTheme.appColors.background)
                .padding(start = 28.dp, top = 13.dp, end = 28.dp, bottom = 28.dp)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            // The preview column is centered in this full-size Box, and the sharing column is
            // pinned to its bottom. Both share the same space, so on short screens they can
            // overlap.
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The wrapper Box and the image get the same fixed height.
                    // ContentScale.FillHeight scales the image to that height and lets its width
                    // follow the aspect ratio.
                    Box(
                        modifier = Modifier.height(imageHeight.dp),
                        contentAlignment = Alignment.Center,
                    ) {
                        GlideImageWithPlaceholders(
                            image,
                            ComposeHelpers.roundedCorners(
                                roundCornerSize = 18.dp,
                                modifier = Modifier.height(imageHeight.dp)
                            ),
                            contentScale = ContentScale.FillHeight,
                            contentDescription = "Generated Image Preview"
                        )
                    }
                }
                Column(
                    Modifier
                        .align(Alignment.BottomCenter),
                    verticalArrangement = Arrangement.Top
                ) {
                    // This list is rebuilt on every recomposition. Its order is the left-to-right
                    // order of the buttons, and each leading integer is passed to ShareTarget as
                    // given.
                    val sharingItems = listOf(
                        ShareTarget(
                            1,
                            icon = R.drawable.insta
                        ),
                        ShareTarget(
                            2,
                            icon = R.drawable.fb
                        ),
                        ShareTarget(
                            7,
                            icon = R.drawable.pinterest
                        ),
                        ShareTarget(
                            3,
                            icon = R.drawable.whatsapp
                        ),
                        ShareTarget(
                            5,
                            icon = R.drawable.generic
                        )
                    )
                    // The title is resolved once here and passed to every share button instead of
                    // being looked up per item.
                    val sharingTitle = stringResource(R.string.sharing_item)

                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(top = 18.dp)
                    ) {
                        PrimaryText(
                            text = stringResource(R.string.about_image),
                            color = MaterialTheme.appColors.textPrimary,
                            fontSize = 22.sp,
                        )

                        SecondaryText(
                            modifier = Modifier.padding(start = 6.dp),
                            text = stringResource(R.string.coming_soon),
                            color = MaterialTheme.appColors.textSecondary,
                            fontSize = 22.sp,
                        )
                    }
                    // The buttons are spaced 22 dp apart and scroll horizontally when they are
                    // wider than the column.
                    LazyRow(
                        modifier = Modifier.padding(top = 20.dp),
                        horizontalArrangement = Arrangement.spacedBy(22.dp),
                    ) {
                        // Each target draws its own button from the context, the full image state
                        // and the shared title.
                        items(sharingItems) { item ->
                            item.ShareButton(context, state, sharingTitle)
                        }
                    }
                    // This button calls the same onBackClick as the top bar. Zero elevation, both
                    // resting and pressed, keeps it flat.
                    Button(
                        onClick = remember(onBackClick) { { onBackClick() } },
                        modifier = Modifier
                            .padding(top = 24.dp)
                            .fillMaxWidth()
                            .height(48.dp),
                        shape = RoundedCornerShape(12.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = MaterialTheme.appColors.buttonColor
                        ),
                        elevation = ButtonDefaults.buttonElevation(
                            defaultElevation = 0.dp,
                            pressedElevation = 0.dp
                        ),
                        content = { Text(text = stringResource(R.string.done)) },
                    )
                }
            }
        }
    }
}
