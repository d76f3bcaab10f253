/*
 * Lays out the prompt field's action icons inside a Box supplied by the caller. It places a
 * centered random-prompt icon, a left row of optional microphone and menu buttons, and a
 * right-aligned row with an optional image indicator plus clickable generate and history icons.
 * Constructor flags decide which optional items appear, and each tap goes straight to its matching
 * constructor callback. The class keeps no state of its own.
 */
package app.home.prompt

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.ThemeColors
import app.image.util.noRippleClickable
import com.mirator.aiart.R

/**
 * scope must belong to the Box these icons sit in, because align() exists only on BoxScope and
 * invoke reaches it through with(scope). Callers that omit onRandomPromptClick get the empty
 * default, so the centered icon still draws but its taps do nothing.
 */
class PromptFieldSuffixActions(
    private val scope: BoxScope,
    private val showLeadingButton: Boolean,
    private val onLeadingClick: () -> Unit,
    private val showSecondaryButton: Boolean,
    private val onSecondaryClick: () -> Unit,
    private val showImage: Boolean,
    private val onGenerateClick: () -> Unit,
    private val onHistoryClick: () -> Unit,
    private val onRandomPromptClick: () -> Unit = {}
) {
    @Composable
    operator fun invoke() {
        with(scope) {
            // The centered icon is the random prompt. It is emitted first, so the rows emitted
            // after it draw on top where they overlap.
            Icon(
                painter = painterResource(R.drawable.ic_random_prompt),
                contentDescription = "",
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(24.dp)
                    .noRippleClickable { onRandomPromptClick() }
            )
            // Left: optional action buttons
            Row(verticalAlignment = Alignment.CenterVertically) {
                // This Row has no align modifier, so the enclosing Box's content alignment decides
                // where it sits. When the flag is false, the button and its touch target are not
                // emitted at all.
                if (showLeadingButton) {
                    // IconButton supplies its own click handling and sizing around the 24dp icon,
                    // whereas the right-hand icons become clickable only through noRippleClickable
                    // in their modifier chains.
                    IconButton(onClick = { onLeadingClick() }) {
                        Icon(
                            painter = painterResource(R.drawable.ic_microphone),
                            contentDescription = "",
                            modifier = Modifier.size(24.dp)
                        )
                    }
                }
                // The spacer is emitted in every case. With both buttons hidden the row still
                // takes 4dp, and with only the menu button shown that button is pushed 4dp in.
                Spacer(modifier = Modifier.width(4.dp))
                if (showSecondaryButton) {
                    IconButton(onClick = { onSecondaryClick() }) {
                        Icon(
                            painter = painterResource(R.drawable.ic_menu),
                            contentDescription = "",
                            modifier = Modifier.size(24.dp)
                        )
                    }
                }
            }

            // Right: image indicator, generate and history
            Row(
                modifier = Modifier.align(Alignment.CenterEnd),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The image icon only shows state and has no click handler. When it is hidden, the
                // row begins with the first 32dp spacer.
                if (showImage) {
                    Icon(
                        painter = painterResource(R.drawable.ic_image),
                        contentDescription = "",
                        modifier = Modifier.size(20.dp),
                        tint = ThemeColors.colors(MaterialTheme).iconTint
                    )
                }

                // From the size and width modifiers, the row measures 20 + 32 + 24 + 32 + 20 =
                // 128dp with the image icon shown, or 32 + 24 + 32 + 20 = 108dp without it.
                Spacer(modifier = Modifier.width(32.dp))

                // Generate
                Icon(
                    painter = painterResource(R.drawable.ic_generate_prompt),
                    contentDescription = "",
                    modifier = Modifier
                        .size(24.dp)
                        .noRippleClickable { onGenerateClick() },
                    tint = ThemeColors.colors(MaterialTheme).iconTint
                )

                Spacer(modifier = Modifier.width(32.dp))

                // History
                Icon(
                    painter = painterResource(R.drawable.ic_history),
                    contentDescription = "",
                    modifier = Modifier
                        .size(20.dp)
                        .noRippleClickable { onHistoryClick() },
                    tint = ThemeColors.colors(MaterialTheme).iconTint
                )
            }

        }
    }
}
