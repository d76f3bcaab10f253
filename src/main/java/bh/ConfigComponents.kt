/*
 * Two Compose widgets for a seed setting: a tappable rounded checkbox, and a seed block that puts
 * a numeric text field under a title row. Neither widget keeps its own state for the seed, the
 * fixed flag or the toggle. The caller supplies these values and gets changes through callbacks,
 * so the caller must store each change and recompose for the UI to update. While the soft keyboard
 * is shown, the trailing slot of the field offers a clear button. Otherwise it shows a "fix" label
 * with the checkbox.
 */
package bh

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.mirator.aiart.R

import app.ads.gma.ComposeHelpers
import app.image.util.noRippleClickable
import app.home.prompt.PromptTextFieldV3
import app.text.SemiBoldText
import theme.themeColors
import app.home.components.ToggleCircleButton

/**
 * The whole row is the tap target, and each tap reports the opposite of the current checked value
 * through onUpdate. The box only changes once the caller passes the new value back in.
 */
@Composable
fun RoundedCheckView(
    checked: Boolean,
    onUpdate: (Boolean) -> Unit,
) {
    val state = remember { mutableStateOf(Color.Gray) }

    Row(
        modifier = Modifier
            .noRippleClickable {
                onUpdate(!checked)
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 48dp box is padded by 12dp, so the fill or border is drawn on the inner 24dp square
        // (48 - 2 × 12). When checked, that square is filled with the accent colour. When
        // unchecked, it gets a 1.5dp outline in the same 6dp rounded shape.
        Box(
            modifier = ComposeHelpers.rounded(6f, Modifier
                .clip(RoundedCornerShape(6.dp))
                .size(48.dp)
                .padding(12.dp))
                .then(
                    if (checked) Modifier.background(
                        if (checked) MaterialTheme.themeColors.accent
                        else MaterialTheme.themeColors.outline
                    )
                    else Modifier.border(
                        width = if (checked) 0.dp else 1.5.dp,
                        color = MaterialTheme.themeColors.outline,
                        RoundedCornerShape(6.dp),
                    )
                ),
            contentAlignment = Alignment.Center,
        ){
            if (checked){
                // The 18dp check leaves 3dp of fill on each side of the 24dp square. It is tinted
                // onAccent so it stands out against the accent fill.
                Icon(Icons.Default.Check, "", Modifier.size(18.dp), tint = MaterialTheme.themeColors.onAccent)
            }
        }
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun SeedComponent(
    showToggle: Boolean = false,
    toggleChecked: Boolean = false,
    onToggleClick: () -> Unit = {},
    seed: Long?,
    updateSeed: (Long?) -> Unit,
    seedEnabled: Boolean,
    onTextFieldClick: () -> Unit,
    textFieldEnabled: Boolean,
    fixed: Boolean,
    readOnly: Boolean = false,
    onUpdateSeedFixation: (Boolean) -> Unit,
) {
    // Reading the IME insets here makes the component recompose when the keyboard opens or closes,
    // which swaps the trailing slot. This read is why the experimental layout opt-in is needed.
    val imeVisible = WindowInsets.isImeVisible
    Column(verticalArrangement = Arrangement.Top){
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            SemiBoldText(
                modifier = Modifier.padding(start = 8.dp),
                text = stringResource(R.string.seed),
                color = MaterialTheme.themeColors.textPrimary,
                fontSize = 16.sp
            )
            // The toggle appears only when showToggle is set, and its checked value and clicks go
            // straight to the caller.
            if (showToggle){
                ToggleCircleButton(
                    checked = toggleChecked,
                    onClick = onToggleClick
                )
            }
        }
        Spacer(Modifier.height(8.dp))
        Box(
            contentAlignment = Alignment.TopStart
        ){
            // A null seed shows as an empty string, so the placeholder appears. Each edit goes
            // through toLongOrNull, so empty, non-numeric or out-of-range text becomes null. For
            // example, "12a" or "9223372036854775808" both turn into null and the field shows
            // empty again. Editing needs seedEnabled and textFieldEnabled to be true and readOnly
            // to be false.
            PromptTextFieldV3(
                placeHolder = stringResource(R.string.random),
                text = seed?.toString() ?: "",
                onTextChange = { updateSeed(it.toLongOrNull()) },
                onClick = onTextFieldClick,
                maxLength = 100,
                enabled = seedEnabled && textFieldEnabled && !readOnly,
                keyboardType = KeyboardType.Number,
                hideCharCount = true
            )
            // This row sits over the text field at its vertical centre on the trailing edge,
            // because both are children of the same Box.
            Row(
                modifier = Modifier.align(Alignment.CenterEnd),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The clear button keeps a 48dp touch target. After 12dp of padding the circle is
                // 24dp wide, and after a further 6dp the cross icon is 12dp.
                if (imeVisible){
                    Image(
                        painter = painterResource(id = R.drawable.ic_cross),
                        contentDescription = "Clear Prompt",
                        modifier = Modifier.size(48.dp)
                            .noRippleClickable {
                                // Clearing writes null, so the field then shows the hint.
                                updateSeed(null)
                            }
                            .padding(12.dp)
                            .background(MaterialTheme.themeColors.iconBackground, CircleShape)
                            .padding(6.dp)
                        ,
                        colorFilter = ColorFilter.tint(MaterialTheme.themeColors.textSecondary)
                    )
                }
                else{
                    SemiBoldText(
                        text = stringResource(R.string.fix),
                        color = MaterialTheme.themeColors.textSecondary,
                        fontSize = 14.sp
                    )
                    // The checkbox passes its toggled value straight to onUpdateSeedFixation, so
                    // the fixed flag changes only through the caller.
                    RoundedCheckView(
                        checked = fixed,
                        onUpdate = onUpdateSeedFixation
                    )
                }
            }
        }
    }
}
