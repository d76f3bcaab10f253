package ads

/**
 * What an ad load or a rewarded ad reports to its caller: nothing yet, a failed load, or the
 * reward earned.
 */
abstract class AdState

object AdLoadFailed : AdState()

object AdRewarded : AdState()

/**
 * The progress of a rewarded ad as the screens show it: loading, shown with its reward, or
 * failed.
 */
sealed class AdStatus

object AdLoading : AdStatus()

object AdSucceeded : AdStatus()

object AdFailed : AdStatus()

/**
 * An ad that was loaded but could not be shown.
 */
object AdShowFailure
