package app.bottomsheet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.text.SemiBoldText
import com.mirator.aiart.R
import settings.AdvanceSettingsVisibility

/**
 * The home's advanced settings sheet, shown while [visible] (AdvanceSettingsFlags.isSheetVisible,
 * which the "Advanced settings" row turns over): a switch for each setting the home can show, on
 * while its section is shown. [onToggle] gets [features] with the switched setting changed;
 * [onDismiss] hears the sheet close.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BottomSheetAdvanceToggles(
    visible: Boolean,
    features: AdvanceSettingsVisibility,
    onToggle: (AdvanceSettingsVisibility) -> Unit,
    onDismiss: () -> Unit
) {
    if (!visible) return
    BottomSheetCustom(onDismiss = onDismiss, title = stringResource(2132017187), showDragHandle = false) { _, _ ->
        Column(Modifier.fillMaxWidth().padding(16.dp)) {
            SettingSwitch(R.string.payment_negative_prompt, features.showNegativePrompt) { onToggle(features.copy(showNegativePrompt = it)) }
            SettingSwitch(R.string.aspect_ratio_title, features.showAspectRatio) { onToggle(features.copy(showAspectRatio = it)) }
            SettingSwitch(R.string.seed, features.showSeed) { onToggle(features.copy(showSeed = it)) }
            SettingSwitch(R.string.cfg_scale, features.showCfg) { onToggle(features.copy(showCfg = it)) }
            SettingSwitch(R.string.steps, features.showSteps) { onToggle(features.copy(showSteps = it)) }
            SettingSwitch(R.string.out_high_res, features.showHighRes) { onToggle(features.copy(showHighRes = it)) }
        }
    }
}

/** One row: the setting's name and its switch; a tap anywhere on the row switches it. */
@Composable
private fun SettingSwitch(label: Int, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    Row(
        Modifier.fillMaxWidth().toggleable(checked, role = Role.Switch, onValueChange = onCheckedChange).padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        SemiBoldText(Modifier.weight(1f), stringResource(label), fontSize = 16.sp)
        Switch(checked = checked, onCheckedChange = null)
    }
}
