/*
 * Builds the body of a customize bottom sheet: a divider, then an upscale section and a face-fix
 * section, each fed with callbacks for `image`. Each action and reset callback is handed to its
 * wrapper together with `onDismissRequest`. The same `onDismissRequest` also handles the system
 * Back press. Only `proButtonClick` reaches its section unwrapped.
 */
package app.compose.lambdas

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.dialogs.DualActionRunner
import app.model.GeneratedImage
import app.theme.appColors

object CustomizeBottomSheetContent {
    @Composable
    fun CustomizeContent(
        image: GeneratedImage,
        isPro: Boolean,
        onDismissRequest: () -> Unit,
        onSubmitButtonClick: () -> Unit,
        onEnhanceClick: () -> Unit,
        findFace: () -> Unit,
        resetFace: () -> Unit,
        resetEnhance: () -> Unit,
        proButtonClick: () -> Unit,
    ) {
        // Back presses go to `onDismissRequest` while this content is composed, so Back closes the
        // sheet rather than the screen under it.
        BackHandler(onBack = onDismissRequest)
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.appColors().background)
                .padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(modifier = Modifier.height(16.dp))
            Divider(color = MaterialTheme.appColors().divider)

            // Enhance and reset-enhance are each passed to `DualActionRunner` alongside
            // `onDismissRequest` and 0.
            UpscaleSection(
                image,
                DualActionRunner(onEnhanceClick, onDismissRequest, 0),
                DualActionRunner(resetEnhance, onDismissRequest, 0)
            )

            Spacer(modifier = Modifier.height(16.dp))

            // Unlike the reset action, `findFace` is wrapped in `AdvanceSettingsClickLambda`
            // together with `isPro`.
            FaceFixSection(
                image,
                isPro,
                AdvanceSettingsClickLambda(isPro, findFace, onDismissRequest),
                DualActionRunner(resetFace, onDismissRequest, 0),
                proButtonClick
            )

            Spacer(modifier = Modifier.height((21.dp)))
        }
    }
}
