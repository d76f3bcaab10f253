package testing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import standin.billing.StandInBillingClient
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.runners.model.Statement

/**
 * Test code only: the store stand-in answers that the user owns a weekly subscription (it answers unpaid
 * otherwise). Set it before the start asks the store; [unpaidUser] puts the answer back.
 */
fun payingUser() {
    val paid = Purchase(
        """{"orderId":"GPA.1","packageName":"com.mirator.aiart","productId":"weekly_subscription","purchaseTime":1,"purchaseState":0,"purchaseToken":"token-1","acknowledged":true}""",
        "signature"
    )
    StandInBillingClient.ownedPurchases = { type -> if (type == BillingClient.SkuType.SUBS) listOf(paid) else emptyList() }
}

fun unpaidUser() {
    StandInBillingClient.ownedPurchases = { emptyList() }
}

/**
 * [asInstalledApp] for a user the store answers paid for (in the tests whose name [paidIn] takes; set before the
 * start asks the store, put back after).
 */
fun asPayingUser(launch: TestRule, paidIn: (String) -> Boolean = { true }): RuleChain = RuleChain.outerRule { base, description ->
    object : Statement() {
        override fun evaluate() {
            if (paidIn(description.methodName)) payingUser()
            try { base.evaluate() } finally { unpaidUser() }
        }
    }
}.around(asInstalledApp(launch))
