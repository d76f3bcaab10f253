package callback

import app.imagine.ui.AppThemeBottomSheetState
import com.mirator.aiart.ui.activity.ImagineActivity
import kotlinx.coroutines.flow.update

/**
 * The activity's callbacks without argument, chosen by kind: 15 closes the theme sheet.
 */
class ActivityCallback(private val activity: ImagineActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            15 -> activity.viewModel.bannerState.update { AppThemeBottomSheetState.copy(it, null, false, 1) }
        }
    }
}
