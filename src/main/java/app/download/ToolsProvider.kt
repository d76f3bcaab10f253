package app.download

import android.content.Context
import com.mirator.aiart.R
import tools.ToolsUiModel

/** The tools the Tools tab lists: the image remix and in-painting graphs, and the batch upscale, which opens the multi-select gallery. */
class ToolsProvider(private val context: Context) {
    val items: List<ToolsUiModel> = listOf(
        ToolsUiModel(R.drawable.ic_tools, R.string.drasaRia, R.string.remix_mode, false, "image_remix_graph_route", "Image_Remix"),
        ToolsUiModel(R.drawable.ic_tools, R.string.erase_tool_title, R.string.edit_in_mask, false, "in_painting_graph_route", "Inpaint"),
        ToolsUiModel(
            iconRes = R.drawable.ic_upscale,
            titleRes = R.string.batch_upscale_title,
            descriptionRes = R.string.hd_quality_resolution_faster_delivery,
            isPremium = true,
            route = "LorbeRio",
        )
    )
}
