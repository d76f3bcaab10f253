package app.ui.downloadimage

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.mirator.aiart.R

/** The folder name field's slots in GalleryFolderSheetContent: its placeholder and its leading folder icon. */
object FolderFieldSlots {
    val placeholder: @Composable () -> Unit = { Text(stringResource(R.string.download_folder_title)) }
    val leadingIcon: @Composable () -> Unit = { Icon(painterResource(R.drawable.ic_folder), contentDescription = null) }
}
