package app.ads.gma

import android.content.Context

/** What the rate-us dialog (dialogs.RateUsDialog) reports to: the context and the save action of its caller. */
class RatingCallback(val context: Context, val action: () -> Unit)
