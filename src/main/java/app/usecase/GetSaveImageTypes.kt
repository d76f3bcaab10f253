package app.usecase

import android.content.Context
import app.download.DownloadSource
import app.fenvalio.ImageDownloader
import com.mirator.aiart.R
import v2.ImageItem

/**
 * The save image types offered to the user (DI index 20), with the one stored under "Save Image
 * Type" selected. WEBP needs premium.
 */
class GetSaveImageTypes(private val imageDownloader: ImageDownloader) {

    suspend operator fun invoke(): List<ImageItem> {
        val preferences = imageDownloader.contextHolder.context
            .getSharedPreferences("SharedPreferenceImagine", Context.MODE_PRIVATE)
        val saved = preferences.getString("Save Image Type", DownloadSource.PNG.extension)
        return DownloadSource.entries.map { type ->
            ImageItem(
                name = type.name,
                icon = R.drawable.ic_image,
                type = type,
                description = type.mimeType,
                isPremium = type == DownloadSource.WEBP,
                isSelected = type.extension == saved,
            )
        }
    }
}
