/*
 * Renders a scrollable list of tool cards from the view model's toolsState flow and passes each
 * card's click to a CropStateCallback built for that item. JalriVanScreen collects the list, picks
 * a storage-related permission by SDK level, and points the top bar's pro button at the view
 * model's isLoading flag, which composes PremiumDialog while it is true. JalriVanItemsCard draws
 * one tool from its ToolsUiModel resource ids and reads the view model's repository only to decide
 * whether the crown badge appears.
 */
package jalrivan

import android.os.Build
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.prinolix.tools.ui.jalrivan.JalriVanViewModel
import com.mirator.aiart.R
import tools.ToolsUiModel
import app.home.topbar.TopBarState
import theme.appColors
import app.text.BoldText
import app.text.MediumText
import premium.dialog.PremiumDialog
import app.actions.CropStateCallback

/**
 * clickable comes before padding in the Column's modifier chain, so taps on the padded margin
 * inside the card also fire onCLick.
 */
@Composable
fun JalriVanItemsCard(
    toolsUiModel: ToolsUiModel,
    viewModel: JalriVanViewModel,
    onCLick: () -> Unit,
) {
    // The border uses the same colour as the container, so the 1.5 dp stroke blends into the
    // card's fill.
    Card(
        shape = RoundedCornerShape(20.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.appColors.cardBackground),
        border = BorderStroke(1.5.dp, MaterialTheme.appColors.cardBackground),
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .clickable { onCLick() }
                .padding(start = 24.dp, end = 18.dp, top = 16.dp, bottom = 16.dp),
            verticalArrangement = Arrangement.Top,
        ) {
            // SpaceBetween keeps the tool icon at the start and the badge at the end; with no
            // badge the icon stays at the start.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                // The circle is drawn before the 11 dp padding, so it fills the full 40 dp while
                // the glyph is inset to 18 dp (40 − 2 × 11).
                Icon(
                    painter = painterResource(id = toolsUiModel.iconRes),
                    contentDescription = "",
                    modifier = Modifier
                        .size(40.dp)
                        .background(MaterialTheme.appColors.iconBackground, shape = CircleShape)
                        .padding(11.dp),
                    tint = MaterialTheme.appColors.accent
                )
                // Premium badge, shown only to users without pro
                if (toolsUiModel.isPremium && !viewModel.repository.isPremium()) {
                    // The 9 dp padding leaves 16 dp of height for the 14 dp crown, and
                    // wrapContentWidth makes the pill 16 + 18 = 34 dp wide, so the 40 dp corner
                    // radius is clamped and the pill is drawn as a circle.
                    Row(
                        modifier = Modifier
                            .height(34.dp)
                            .wrapContentWidth()
                            .background(
                                MaterialTheme.appColors.iconBackground,
                                shape = RoundedCornerShape(40.dp)
                            )
                            .padding(9.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_crown),
                            contentDescription = null,
                            modifier = Modifier.size(width = 16.dp, height = 14.dp),
                            tint = MaterialTheme.appColors.accent,
                        )
                    }
                }
            }

            Spacer(modifier = Modifier.height(10.dp))
            BoldText(text = stringResource(toolsUiModel.titleRes), fontSize = 22.sp)
            Spacer(modifier = Modifier.height(4.dp))
            MediumText(
                text = stringResource(toolsUiModel.descriptionRes),
                color = MaterialTheme.appColors.secondaryText,
                fontSize = 14.sp
            )
            Spacer(modifier = Modifier.height(4.dp))

            // Arrangement.End pins the arrow to the card's right edge under the text.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
            ) {
                // Image has no tint parameter, so the arrow is recoloured with a ColorFilter; the
                // 10 dp padding leaves a 12 dp glyph inside the 32 dp accent circle.
                Image(
                    painter = painterResource(id = R.drawable.arrow_forward),
                    contentDescription = null,
                    modifier = Modifier
                        .size(32.dp)
                        .background(color = MaterialTheme.appColors.accent, shape = RoundedCornerShape(32.dp))
                        .padding(10.dp),
                    colorFilter = ColorFilter.tint(
                        MaterialTheme.appColors.onAccent
                    )
                )
            }
        }
    }
}

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun JalriVanScreen(
    model: JalriVanViewModel = hiltViewModel(),
    topBarState: TopBarState,
    navigate: (screen: String) -> Unit
) {
    val state = model.toolsState.collectAsState()
    // On SDK 33 and above READ_MEDIA_IMAGES is tracked, below it WRITE_EXTERNAL_STORAGE; this
    // function only creates the permission state and hands it to each card's callback.
    val storagePermissionState =
        if (Build.VERSION.SDK_INT >= 33) rememberPermissionState(
            permission = "android.permission.READ_MEDIA_IMAGES"
        ) else rememberPermissionState(permission = "android.permission.WRITE_EXTERNAL_STORAGE")

    // The handler is reassigned on every recomposition, replacing any earlier one, and only sets
    // the flag to true.
    topBarState.onProButtonClick = { model.isLoading.value = true }

    // onAction sets the flag back to false, so the dialog is left out of the next composition
    // pass.
    if (model.isLoading.value) {
        PremiumDialog(onAction = { model.isLoading.value = false })
    }

    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.appColors.background)
            .padding(horizontal = 16.dp),
    ) {
        // A new CropStateCallback is built for each item whenever that item composes, and its
        // invoke reference becomes the card's onCLick.
        items(items = state.value) {
            // The tool's click (ListItemContent's card): a premium user opens the tool once the
            // permission is granted; anyone else gets a premium tool's alternate destination.
            JalriVanItemsCard(toolsUiModel = it, model, CropStateCallback(model, storagePermissionState, navigate, it, 13)::invoke)
        }
    }
}
