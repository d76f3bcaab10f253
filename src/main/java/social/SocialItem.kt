package social

import androidx.annotation.DrawableRes

/** The drawer's social links, in the order of their handler (app.handlers.ViewActions kind 25). */
enum class SocialKind { DISCORD, INSTAGRAM, PINTEREST, TWITTER }

/** One social link of the drawer and its icon. */
data class SocialItem(val kind: SocialKind, @DrawableRes val icon: Int)
