/*
 * Builds the navigation drawer's item groups and publishes them as a StateFlow of DrawerUiState.
 * The first state is built as for a non-premium user; onPremiumChanged swaps in a rebuilt state.
 * The init block starts DrawerLoadCoroutine in viewModelScope. Both click methods go straight to
 * the AnalyticsTracker.
 */
package com.mirator.aiart.drawer.ui

import analytics.AnalyticsTracker
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics2.AnalyticsEvent2
import app.drawer.DrawerLoadCoroutine
import app.drawer.state.DrawerUiState
import com.mirator.aiart.R
import com.mirator.aiart.drawer.model.DrawerItem
import com.mirator.aiart.drawer.model.HomeTab
import drawer.DrawerState2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import social.SocialItem
import social.SocialKind
import subscription.SubscriptionState

/**
 * The navigation drawer's items, which follow the subscription (a premium user is not offered the
 * unlock item), and the analytics of its clicks.
 */
class DrawerViewModel(
    private val purchaseRepository: SubscriptionState,
    private val navigator: DrawerState2,
    @JvmField val analytics: AnalyticsTracker,
    private val subscriptionState: SubscriptionState,
) : ViewModel() {
    /**
     * The first state comes from drawerItems(false), so the unlock premium row shows until
     * onPremiumChanged(true) replaces it.
     */
    private val mutableUiState = MutableStateFlow(drawerItems(false))
    /**
     * A read-only view of mutableUiState, which only this class writes.
     */
    val uiState: StateFlow<DrawerUiState> = mutableUiState

    init {
        // Runs in viewModelScope, so it is cancelled when the view model is cleared; it gets this
        // view model, the subscription state and the navigator.
        viewModelScope.launch { DrawerLoadCoroutine(subscriptionState, this@DrawerViewModel, navigator)(this) }
    }

    /** Rebuilds the items for the user's premium state. */
    fun onPremiumChanged(isPremium: Boolean) {
        // Replaces the whole state, not just one group: with isPremium true the theme group holds
        // only the dark mode row.
        mutableUiState.value = drawerItems(isPremium)
    }

    /**
     * Same body as trackEvent: the event goes to analytics.track unchanged.
     */
    fun onEvent(event: AnalyticsEvent2) {
        analytics.track(event)
    }

    fun trackEvent(event: AnalyticsEvent2) {
        analytics.track(event)
    }

    /**
     * listOfNotNull drops the null that premium users get in place of the unlock row; every other
     * group is fixed.
     */
    private fun drawerItems(isPremium: Boolean) = DrawerUiState(
        themePremiumItems = listOfNotNull(
            DrawerItem(HomeTab.DARK_MODE, R.string.drawer_dark_mode, R.drawable.ic_dark_mode),
            if (isPremium) null else DrawerItem(HomeTab.UNLOCK_PREMIUM, R.string.drawer_unlock_premium, R.drawable.ic_crown),
        ),
        supportItems = listOf(
            DrawerItem(HomeTab.HELP, R.string.drawer_help, R.drawable.ic_info),
            DrawerItem(HomeTab.FAQS, R.string.drawer_faqs, R.drawable.ic_feedback),
            DrawerItem(HomeTab.IMAGINE_WEB, R.string.drawer_imagine_web, R.drawable.imagine_icon_t),
        ),
        settingsItems = listOf(
            DrawerItem(HomeTab.IMAGE_SETTINGS, R.string.imageSetting, R.drawable.ic_image),
            DrawerItem(HomeTab.LANGUAGE_SETTINGS, R.string.languageSetting, R.drawable.ic_menu_settings),
        ),
        legalItems = listOf(
            DrawerItem(HomeTab.TERMS, R.string.terms_of_use, R.drawable.ic_warning),
        ),
        socialItems = listOf(
            SocialItem(SocialKind.DISCORD, R.drawable.generic),
            SocialItem(SocialKind.INSTAGRAM, R.drawable.insta),
            SocialItem(SocialKind.PINTEREST, R.drawable.pinterest),
            SocialItem(SocialKind.TWITTER, R.drawable.fb),
        ),
    )
}
