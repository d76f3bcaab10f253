package subscription

import app.billing.store.PurchaseStore

/**
 * Whether the user has bought premium, as the purchase store last recorded it. The callers ask it
 * under several names (isPremium, isSubscribed, isActive, isAdFree, current...); all read the same
 * stored flag.
 */
class SubscriptionState(@JvmField val repository: PurchaseStore) {
    fun isPremium(): Boolean = repository.subscriptionCache.get()

    fun isPremiumUser(): Boolean = isPremium()

    fun isSubscribed(): Boolean = isPremium()

    @get:JvmName("getIsSubscribed")
    val isSubscribed: Boolean get() = isPremium()

    fun isActive(): Boolean = isPremium()

    fun isAdFree(): Boolean = isPremium()

    fun current(): Boolean = isPremium()
}
