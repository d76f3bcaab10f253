package app.gallery.albumsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppColors

// Drag handle shown at the top of the album bottom sheet
val AlbumSheetHandleLambda: @Composable () -> Unit = {
    Box(
        modifier = Modifier
            .padding(top = 16.dp)
            .width(32.dp)
            .height(4.dp)
            .background(
                color = AppColors.sheetHandle,
                shape = RoundedCornerShape(100.dp)
            )
    )
}
