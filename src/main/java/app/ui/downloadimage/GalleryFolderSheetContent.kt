/*
 * Renders a bottom sheet for choosing where downloaded images go. It has a heading, a single-line
 * folder-name field, a default-folder radio button and a download button. The class keeps no state
 * of its own: invoke reads folder.folderName and folder.isSelectedDefaultFolderState on each
 * composition and sends user input back through the constructor callbacks. Typing passes each new
 * string to onNameChange, the radio button runs a DispatchLambda built from onFolderSelect and
 * folder, and the download row runs a DualActionRunner built from onClick and the sheet's dismiss
 * lambda. The file-level opt-in covers the experimental Material 3 SheetValue type in the invoke
 * signature.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.ui.downloadimage

import app.actions.DispatchLambda
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.SheetValue
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.mirator.aiart.R
import app.ui.dialogs.DualActionRunner
import app.home.actions.GalleryFolderBottomSheetState
import app.text.MediumText
import app.text.SemiBoldText
import theme.appColors
import v2.ImageItem

/**
 * Holds only constructor values, so what the field and radio button show depends entirely on what
 * the folder object holds when invoke runs.
 */
internal class GalleryFolderSheetContent(
    private val onClick: () -> Unit,
    private val folder: GalleryFolderBottomSheetState,
    private val onNameChange: (String) -> Unit,
    private val onFolderSelect: (ImageItem) -> Unit,
) {
    /**
     * dismissLambda is used only in the download row's click handler, where it is paired with
     * onClick.
     */
    @Composable
    operator fun invoke(
        dismissLambda: () -> Unit,
        sheetPosition: SheetValue,
    ) {
        // Every child shares the column's 16dp horizontal inset, so the bordered field box starts
        // 16dp from the sheet edge and the text field sits a further 16dp inside that border.
        Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_folder),
                    contentDescription = "",
                    tint = MaterialTheme.appColors.textSecondary,
                )
                Spacer(Modifier.width(8.dp))
                SemiBoldText(
                    text = stringResource(R.string.select_downloads_folder),
                    color = MaterialTheme.appColors.textPrimary,
                    fontSize = 16.sp,
                )
            }
            Spacer(Modifier.height(4.dp))
            // TextAlign.Start keeps wrapped subtitle lines aligned to the left, from the 30dp
            // start offset.
            MediumText(
                modifier = Modifier.padding(start = 30.dp),
                text = stringResource(R.string.choose_where_to_download_images),
                textAlign = TextAlign.Start,
                color = MaterialTheme.appColors.textSecondary,
                fontSize = 14.sp,
                lineHeight = 18.sp,
            )
            Spacer(Modifier.height(20.dp))
            // Clip and border use the same 16dp rounded shape, so anything drawn inside the row is
            // cut to the outline drawn around it.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(16.dp))
                    .border(1.dp, MaterialTheme.appColors.border, RoundedCornerShape(16.dp)),
            ) {
                // Both indicator colors are transparent, so the field draws no underline and the
                // row's border serves as its outline. The focused and unfocused container colors
                // match, so focus does not change the fill.
                val colors = TextFieldDefaults.colors(
                    focusedContainerColor = MaterialTheme.appColors.inputBackground,
                    unfocusedContainerColor = MaterialTheme.appColors.inputBackground,
                    cursorColor = MaterialTheme.appColors.cursor,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    focusedLeadingIconColor = MaterialTheme.appColors.textPrimary,
                    unfocusedLeadingIconColor = MaterialTheme.appColors.textPrimary,
                )
                // The field is controlled by folder.folderName, so typed text appears only once
                // onNameChange leads to an updated folder. Wrapping the callback in remember,
                // keyed on onNameChange, keeps one lambda instance across recompositions until a
                // different callback arrives.
                TextField(
                    value = folder.folderName,
                    onValueChange = remember(onNameChange) { { value: String -> onNameChange(value) } },
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                    placeholder = FolderFieldSlots.placeholder,
                    leadingIcon = FolderFieldSlots.leadingIcon,
                    singleLine = true,
                    maxLines = 1,
                    colors = colors,
                )
            }
            Spacer(Modifier.height(8.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Clicking does not toggle the selection locally. The shown state always comes
                // from folder, and the click runs a DispatchLambda that is remembered per
                // onFolderSelect and folder pair and cast to a no-argument function.
                RadioButton(
                    selected = folder.isSelectedDefaultFolderState,
                    onClick = remember(onFolderSelect, folder) { DispatchLambda(24, onFolderSelect, folder) as () -> Unit },
                    colors = RadioButtonDefaults.colors(
                        selectedColor = MaterialTheme.appColors.radioSelected,
                        unselectedColor = MaterialTheme.appColors.radioUnselected,
                    ),
                )
                SemiBoldText(
                    text = stringResource(R.string.use_default_folder),
                    color = MaterialTheme.appColors.textPrimary,
                    fontSize = 14.sp,
                )
            }
            Spacer(Modifier.height(8.dp))
            // Modifier order matters here. Clip and background cover the whole rounded row, but
            // because padding comes before clickable, the clickable area is only the content
            // inside the 16dp vertical padding.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(16.dp))
                    .background(MaterialTheme.appColors.buttonBackground)
                    .padding(vertical = 16.dp)
                    .clickable(onClick = remember(onClick, dismissLambda) { DualActionRunner(onClick, dismissLambda, 5) }),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_download_image),
                    contentDescription = "",
                    tint = MaterialTheme.appColors.buttonContent,
                )
                Spacer(Modifier.width(12.dp))
                SemiBoldText(
                    text = stringResource(2132017429),
                    color = MaterialTheme.appColors.buttonContent,
                    fontSize = 16.sp,
                )
            }
            // Leaves 44dp of empty space below the download button at the foot of the sheet.
            Spacer(Modifier.height(44.dp))
        }
    }
}
