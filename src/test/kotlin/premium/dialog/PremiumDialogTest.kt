package premium.dialog

import ai.prinolix.premium.ui.IAPViewModel
import analytics.AnalyticsTracker
import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.billing.model.ErrorState
import app.billing.model.SubscriptionPackages
import app.billing.model.SuccessState
import app.billing.store.PurchaseState
import app.billing.store.PurchaseStore
import app.context.ContextFactory
import billing.BillingManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import testing.withComposeHost
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.billing.StandInBillingClient
import subscription.SubscriptionState

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PremiumDialogTest {
    val compose = createComposeRule()

    @get:Rule
    val rules: RuleChain = withComposeHost(compose)

    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val storeAnswer = StandInBillingClient.purchaseAnswer
    private val storeOwned = StandInBillingClient.ownedPurchases

    // The objects as the DI builds them: one billing manager, the purchase store over it.
    private val billing = BillingManager(ContextFactory(context, 0))
    private val store = PurchaseStore(context, PurchaseState(context, billing))
    private val subscription = SubscriptionState(store)

    @After
    fun restoreStore() {
        StandInBillingClient.purchaseAnswer = storeAnswer
        StandInBillingClient.ownedPurchases = storeOwned
    }

    /** Runs the store refresh the activity starts, answering the store's callbacks on the main looper. */
    private fun refresh() {
        val job = MainScope().launch { store.refresh() }
        while (!job.isCompleted) shadowOf(Looper.getMainLooper()).idle()
    }

    private fun openDialog(): IAPViewModel {
        val viewModel = IAPViewModel(billing, store, AnalyticsTracker(context))
        compose.mainClock.autoAdvance = false
        compose.setContent { PremiumDialog(viewModel = viewModel) }
        repeat(50) {
            if (viewModel.products.value is SuccessState) return viewModel
            compose.mainClock.advanceTimeBy(100)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return viewModel
    }

    private fun advance() = repeat(20) {
        compose.mainClock.advanceTimeBy(100)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun dialogShowsTheStorePricesAndAPurchaseEndsUnpaid() {
        val viewModel = openDialog()
        val packages = (viewModel.products.value as SuccessState).data as SubscriptionPackages
        assertEquals(4.99, packages.weekly!!.price, 0.0)
        assertEquals(29.99, packages.yearly!!.price, 0.0)
        assertEquals(49.99, packages.lifetime!!.price, 0.0)

        advance()
        // The last package added (yearly) is picked first; its price line follows the selection.
        compose.onNodeWithText("Billed yearly. Cancel anytime.").assertExists()
        compose.onNodeWithText("Weekly").performClick()
        advance()
        compose.onNodeWithText("Billed weekly. Cancel anytime.").assertExists()
        compose.onNodeWithText("$4.99 4.99").assertExists()

        compose.onNodeWithText("Continue").performClick()
        advance()
        // The store's stand-in cancels: the purchase state is the error, and the button is usable again.
        assertTrue(viewModel.purchaseState.value is ErrorState)
        assertFalse(viewModel.loading.value)
        refresh()
        assertFalse(subscription.isPremium())
    }

    @Test
    fun aPaidPurchaseOpensTheGates() {
        // Only this test makes the store answer paid: a purchased, unacknowledged weekly subscription.
        val paid = Purchase(
            """{"orderId":"GPA.1","packageName":"com.mirator.aiart","productId":"weekly_subscription","purchaseTime":1,"purchaseState":0,"purchaseToken":"token-1","acknowledged":false}""",
            "signature"
        )
        StandInBillingClient.purchaseAnswer = { _, _ -> StandInBillingClient.result(BillingClient.BillingResponseCode.OK) to listOf(paid) }
        StandInBillingClient.ownedPurchases = { type -> if (type == BillingClient.SkuType.SUBS) listOf(paid) else emptyList() }
        assertFalse(subscription.isPremium())

        openDialog()
        advance()
        compose.onNodeWithText("Weekly").performClick()
        advance()
        compose.onNodeWithText("Continue").performClick()
        advance()

        assertTrue(subscription.isPremium())
        refresh()
        assertTrue(subscription.isPremium())
        assertTrue(subscription.isAdFree())
    }

    @Test
    fun gatesHoldForAnUnpaidUser() {
        refresh()
        assertFalse(subscription.isPremium())
        assertFalse(subscription.isSubscribed)
        assertFalse(subscription.isActive())
    }
}
