/*
 * Turns a tap into events sent through onEvent, picking them by mode and by whether a bitmap is
 * set. Each call sends at most one action event first, then exactly one analytics log event.
 */
package app.home.components2

import android.graphics.Bitmap
import app.analytics2.SettingsChangeEvent
import app.home.remix.ContinueClickedEvent
import app.home.remix.LogAnalyticalEvent
import app.home.remix.ToggleModelsBottomSheet

class AnalyticsEventAction(
    private val bitmap: Bitmap?,
    private val onEvent: (Any) -> Unit,
    private val mode: Int = 0
) : () -> Unit {
    /**
     * Mode 0 toggles the models sheet, passing true only when a bitmap is set; in the other
     * branches ContinueClickedEvent goes out only while bitmap is null.
     */
    override fun invoke() {
        if (mode == 0) {
            onEvent(ToggleModelsBottomSheet(bitmap != null))
            onEvent(
                LogAnalyticalEvent(
                    SettingsChangeEvent(
                        "Text_To_Image", "HS_Model", 0
                    )
                )
            )
        }
        else if (mode == 1) {
            if (bitmap == null) onEvent(ContinueClickedEvent.INSTANCE)
            onEvent(
                LogAnalyticalEvent(
                    SettingsChangeEvent(
                        "Image_Remix",
                        "Choose_Image",
                        0
                    )
                )
            )

        }
        else{
            // Any mode besides 0 and 1, such as 2 or -1, takes this Inpaint branch.
            if (bitmap == null) onEvent(ContinueClickedEvent.INSTANCE)
            onEvent(
                LogAnalyticalEvent(
                    SettingsChangeEvent(
                        "Inpaint", "Choose_Image", 0
                    )
                )
            )
        }
    }


}
