/*
 * Builds the body of a premium prompt dialog: a rounded surface card with a top-right close
 * button, a title, a centered message and a full-width confirm button. Confirming runs onConfirm
 * and then onClose through DualActionRunner, so the dialog closes after the confirm action. The
 * content must be hosted in a Compose dialog window, because it reaches that window through the
 * view's parent.
 */
package app.ui.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogWindowProvider
import app.theme.ThemeColors
import app.text.SemiBoldText
import app.text.MediumText

@Composable
fun PromptPremiumDialogContent(onClose: () -> Unit, onConfirm: () -> Unit) {
  run {
    // Darken the screen behind the dialog
    val view = LocalView.current
    // The cast throws ClassCastException unless this content is composed inside a Dialog, whose
    // view parent implements DialogWindowProvider.
    val provider = view.parent as DialogWindowProvider
    // Dim amount ranges from 0 (no dimming) to 1 (fully dark). This call runs again on every
    // recomposition of this function.
    provider.window.setDimAmount(0.8f)
  }
  run {
    val widthModifier = Modifier.fillMaxWidth()
    val theme = MaterialTheme
    val surfaceColor = ThemeColors.colors(theme).surface
    val shape = RoundedCornerShape(20.dp)
    val boxModifier = widthModifier.background(surfaceColor, shape)
    val alignment = Alignment.Center
    // Children of the Box are centered by default, while the close button overrides this with
    // TopEnd alignment and overlaps the column's padded area.
    Box(boxModifier, alignment) {
      // close button
      val onCloseClick = remember(onClose) { { onClose() } }
      val buttonModifier = Modifier.align(Alignment.TopEnd)
      IconButton(onClick = onCloseClick, modifier = buttonModifier, content = { CloseIconContent() })
      // content column
      Column(
        modifier = Modifier.fillMaxWidth().padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
      ) {
        Spacer(Modifier.height(20.dp))
        val textStr = stringResource(2132018623)
        SemiBoldText(text = textStr, fontSize = 20.sp, lineHeight = 23.sp)
        // second text (message)
        Spacer(Modifier.height(16.dp))
        val textStr2 = stringResource(2132017552)
        // The message uses the theme's body color, while the title keeps SemiBoldText's default
        // color.
        val smallColor = ThemeColors.colors(theme).body
        MediumText(
          text = textStr2,
          textAlign = TextAlign.Center,
          color = smallColor,
          fontSize = 14.sp,
          lineHeight = 20.sp
        )
        Spacer(Modifier.height(20.dp))
        // action button
        val rounded = RoundedCornerShape(12.dp)
        val btnColor = ThemeColors.colors(theme).primary
        val btnColors = ButtonDefaults.buttonColors(containerColor = btnColor)
        // Keyed on both callbacks, so passing a new onConfirm or onClose rebuilds the runner. The
        // order is confirm first, then close.
        val onConfirmClick = remember(onConfirm, onClose) { DualActionRunner(onConfirm, onClose, 0) }
        // The content lambda's receiver is the Button's RowScope, which is passed on as this to
        // PromptPremiumButtonContent.
        Button(
          onClick = onConfirmClick,
          modifier = Modifier.fillMaxWidth().height(48.dp),
          shape = rounded,
          colors = btnColors,
          content = { PromptPremiumButtonContent(this) }
        )
      }
    }
  }
}
