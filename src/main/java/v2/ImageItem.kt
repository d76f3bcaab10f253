package v2

import androidx.annotation.DrawableRes
import app.download.DownloadSource

/**
 * One row of the save image type sheet: its title, icon, file type and subtitle, whether it
 * needs premium, and whether it is the type chosen.
 */
data class ImageItem(
    val name: String = "",
    @DrawableRes val icon: Int = 0,
    val type: DownloadSource = DownloadSource.PNG,
    val description: String = "",
    val isPremium: Boolean = false,
    val isSelected: Boolean = false,
)
