package app.image.util

import android.content.Context
import subscription.SubscriptionState

/**
 * What a gallery save needs: the context whose content resolver writes the image, and the
 * subscription that decides whether the watermark is drawn.
 */
class ContextHolder(val context: Context, val watermark: SubscriptionState)
