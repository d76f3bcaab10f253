/*
 * Handles a value picked from a result-screen option list, with the mode fixed at construction
 * deciding how the untyped input is read. Modes 0 and 1 show DialogSingletonH for premium image
 * formats and download types when the user is not premium. Otherwise they apply the choice through
 * both view models and log a SettingsChangeEvent. Every other mode updates the aspect ratio index
 * in the bottom sheet state.
 */
package app.result.screen

import app.analytics2.SettingsChangeEvent
import app.editor.state.EditBottomSheetState
import app.editor.state.copy
import app.editor.state.ShowDialog
import app.editor.state.UpdateBottomSheetState
import v2.ImageItem
import app.ui.dialogs.DialogSingletonH
import app.ui.downloadimage.DownloadType
import com.facebook.appevents.h_2
import com.valrebex.home.screens.home.viewmodel.SharedViewModel
import com.valrebex.home.screens.result_screen.ResultViewModel

// mode 0 handles a picked image format, mode 1 a picked download type, any other mode a picked aspect ratio index
class ResultOptionHandler(
    private val mode: Int,
    private val sharedViewModel: SharedViewModel,
    private val resultViewModel: ResultViewModel,
    private val source: String,
) : (Any) -> Unit {
    /**
     * This fixes mode to 2, so this constructor always builds an aspect ratio handler.
     */
    constructor(
        resultViewModel: ResultViewModel,
        source: String,
        sharedViewModel: SharedViewModel,
    ) : this(2, sharedViewModel, resultViewModel, source)

    override fun invoke(input: Any) {
        when (mode) {
            0 -> {
                // The cast throws ClassCastException if the caller passes another type, and the
                // same holds for DownloadType and Number in the other branches.
                input as ImageItem
                if (input.isPremium && !resultViewModel.networkManager.isPremiumUser()) {
                    resultViewModel.onEvent(ShowDialog(DialogSingletonH.INSTANCE))
                } else {
                    resultViewModel.selectImageType(input)
                    h_2.l0(sharedViewModel, input.type)
                    resultViewModel.loadImages()
                    // The event name appends the type's extension, so an extension of png gives
                    // SS_Image_Format_png.
                    resultViewModel.analytics.track(SettingsChangeEvent(source, "SS_Image_Format_" + input.type.extension, 2))
                }
            }

            1 -> {
                input as DownloadType
                // Modes 0 and 1 check premium through resultViewModel.networkManager, while the
                // aspect ratio branch asks sharedViewModel.premiumManager.
                if (input.isPremium && !resultViewModel.networkManager.isPremiumUser()) {
                    resultViewModel.onEvent(ShowDialog(DialogSingletonH.INSTANCE))
                } else {
                    resultViewModel.refresh()
                    val analytics = resultViewModel.analytics
                    when (input) {
                        DownloadType.IMAGE -> {
                            // IMAGE and COLLECTION both turn selective download on, and only ALL
                            // turns it off. refresh has already run before this choice is applied.
                            sharedViewModel.setSelectiveDownload(true)
                            analytics.track(SettingsChangeEvent(source, "SS_Download_Image", 2))
                        }

                        DownloadType.COLLECTION -> {
                            sharedViewModel.setSelectiveDownload(true)
                            analytics.track(SettingsChangeEvent(source, "SS_Download_Collection", 2))
                        }

                        DownloadType.ALL -> {
                            sharedViewModel.setSelectiveDownload(false)
                            analytics.track(SettingsChangeEvent(source, "SS_Download_All", 2))
                        }
                    }
                }
            }

            else -> {
                // toInt truncates, so 2.7 becomes 2.
                val index = (input as Number).toInt()
                // This is tracked before the premium gate, so it is recorded even when the dialog
                // is shown and the state stays unchanged.
                resultViewModel.analytics.track(
                    SettingsChangeEvent(
                        source,
                        "EP_Advance_settings_Aspect_ratio",
                        2,
                    ),
                )
                // Index 0 and any negative index are free. For example, index 3 from a non-premium
                // user shows the dialog instead of updating bsAspectRatioIndex.
                if (sharedViewModel.premiumManager.isPremiumUser() || index <= 0) {
                    val current = resultViewModel.selectedImage.value as EditBottomSheetState
                    resultViewModel.onEvent(
                        UpdateBottomSheetState(
                            current.copy(
                                bsAspectRatioIndex = index
                            )
                        )
                    )
                } else {
                    resultViewModel.onEvent(ShowDialog(DialogSingletonH.INSTANCE))
                }
            }
        }
    }
}
