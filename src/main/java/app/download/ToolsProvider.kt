package app.download

import android.content.Context
import com.mirator.aiart.R
import tools.ToolsUiModel

/** The tools the Tools tab lists: the batch upscale, which opens the multi-select gallery. */
class ToolsProvider(private val context: Context) {
    val items: List<ToolsUiModel> = listOf(
        ToolsUiModel(
            iconRes = R.drawable.ic_upscale,
            titleRes = R.string.batch_upscale_title,
            descriptionRes = R.string.hd_quality_resolution_faster_delivery,
            isPremium = true,
            route = "LorbeRio",
        )
    )
}
