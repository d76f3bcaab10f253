package app.imagine.ui

import androidx.compose.material3.DrawerState
import androidx.compose.runtime.MutableState
import com.mirator.aiart.ui.activity.ImagineActivity
import com.mirator.aiart.drawer.model.HomeTab
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class TabSelectionJob(
    private val drawerState: DrawerState,
    private val tab: HomeTab,
    private val activity: ImagineActivity,
    private val isPaywallScreenVisible: MutableState<Boolean>,
    private val isUnlockPremiumDialogShown: MutableState<Boolean>
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // The drawer closes first, whatever the tab.
        drawerState.close()
        // The tabs the activity handles: help and FAQs raise their dialog's flag, dark mode
        // toggles the theme sheet; any other tab only closes the drawer.
        when (tab) {
            HomeTab.HELP -> {
                isPaywallScreenVisible.value = true
            }

            HomeTab.FAQS -> {
                isUnlockPremiumDialogShown.value = true
            }

            HomeTab.DARK_MODE -> {
                with(activity.viewModel) {
                    // The visibility is flipped from the current value, so each tap toggles the
                    // sheet.
                    bannerState.update { currentState ->
                        AppThemeBottomSheetState.copy(currentState, null, !currentState.sheetVisible, 1)
                    }
                }
            }

            else -> {}
        }
    }
}
