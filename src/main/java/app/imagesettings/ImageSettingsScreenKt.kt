package app.imagesettings

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.home.topbar.TopBarState
import app.text.MediumText
import app.text.SemiBoldText
import app.theme.getColorModel
import com.mirator.aiart.R
import com.valrebex.home.screens.imagesettings.ImageSettingViewModel
import events.NavEvent
import v2.ImageItem
import premium.dialog.PremiumDialog

/**
 * The model defaults to the Hilt view model of the current navigation entry, so callers normally
 * pass only topBarState and triggerTopLevelEvents, by name.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun ImageSettings(
    model: ImageSettingViewModel = hiltViewModel(),
    topBarState: TopBarState,
    triggerTopLevelEvents: (NavEvent) -> Unit,
) {
    // Reading value here makes every emission of uiState recompose the whole screen. Collection
    // pauses while the lifecycle is below STARTED.
    val state = model.uiState.collectAsStateWithLifecycle().value
    val grid = state.items
    // Because this uses remember and not rememberSaveable, the dialog flag resets to false after a
    // configuration change.
    val premiumDialogState = remember { mutableStateOf(false) }
    var shouldShowDialog by premiumDialogState
    if (shouldShowDialog) {
        // The dialog is composed alongside the screen while the flag is true. Dismissing it clears
        // the flag, which removes it on the next recomposition.
        PremiumDialog(onDismiss = {
            shouldShowDialog = false
        })
    }
    // This is reassigned on every recomposition, so the top bar's back action always calls the
    // current model with the current triggerTopLevelEvents.
    topBarState.onBackClick = {
        model.onBackClick(triggerTopLevelEvents)
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.getColorModel().backgroundColor)
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top
    ) {
        // Header Section
        Spacer(modifier = Modifier.height(8.dp))
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(16.dp))
                .background(MaterialTheme.getColorModel().lightColor)
                .padding(16.dp),
            verticalArrangement = Arrangement.Top
        ) {
            SemiBoldText(
                text = stringResource(R.string.image_settings_folder_title), color = MaterialTheme.getColorModel().headingColor, fontSize = 16.sp
            )

            Spacer(modifier = Modifier.height(10.dp))
            MediumText(
                text = stringResource(R.string.image_settings_folder_description),
                textAlign = TextAlign.Start,
                color = MaterialTheme.getColorModel().subTextColor,
                fontSize = 14.sp
            )
            Spacer(modifier = Modifier.height(20.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                SemiBoldText(
                    text = stringResource(R.string.image_settings_create_folder),
                    color = MaterialTheme.getColorModel().headingColor,
                    fontSize = 16.sp
                )
                // Switch
                Switch(
                    checked = state.allowRenameFolder, onCheckedChange = {
                        model.onAllowFolderRenameClick()
                    }, colors = SwitchDefaults.colors(
                        checkedThumbColor = MaterialTheme.getColorModel().switchOnBorder,
                        // ON circle
                        checkedTrackColor = MaterialTheme.getColorModel().switchOnBackground,
                        // ON background
                        checkedBorderColor = MaterialTheme.getColorModel().switchOnBackground,
                        // ON border
                        uncheckedThumbColor = MaterialTheme.getColorModel().subTextColor,
                        // OFF circle
                        uncheckedTrackColor = MaterialTheme.getColorModel().lightColor,
                        // OFF background
                        uncheckedBorderColor = MaterialTheme.getColorModel().switchOffBorder,
                        // OFF border
                        disabledUncheckedThumbColor = MaterialTheme.getColorModel().subTextColor.copy(alpha = 0.38f),
                        disabledUncheckedTrackColor = MaterialTheme.getColorModel().lightColor.copy(alpha = 0.38f),
                        disabledUncheckedBorderColor = MaterialTheme.getColorModel().switchOffBorder.copy(alpha = 0.38f),
                    )
                )
            }

        }
        Spacer(modifier = Modifier.height(20.dp))
        SemiBoldText(
            text = stringResource(R.string.image_settings_save_type),
            color = MaterialTheme.getColorModel().headingColor,
            fontSize = 16.sp
        )
        Spacer(modifier = Modifier.height(16.dp))
        // List of image setting items
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(20.dp))
                .background(MaterialTheme.getColorModel().lightColor)
        ) {
            LazyColumn(
                contentPadding = PaddingValues(top = 8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Items are counted by position with no key, so if grid is reordered or changes
                // size, the row state moves with the index rather than with the item.
                items(grid.size) { index ->
                    // One row per save image type (ImageSettingsItemContent); a premium type picked
                    // without premium opens the premium dialog.
                    ImageSettingsItemContent(
                        grid as List<ImageItem>,
                        state,
                        model,
                        premiumDialogState as MutableState<Any?>
                    )(this, index)
                }
            }
        }
    }
}
