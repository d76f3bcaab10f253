package testing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import standin.billing.StandInBillingClient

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
