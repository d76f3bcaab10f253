package app.scroll

import app.home.components.ItemPosition
import app.ktor.channel.SlotTable
import kotlin.jvm.internal.Lambda

 // Kind 0 passes on a copy of the position carrying the stored index; any other kind tests a slot against it.
 class ListIndexLambda(
        @JvmField val target: Any,
        @JvmField val index: Int,
        @JvmField val kind: Int,
    ) :
        Lambda<Any?>(1),
        Function1<Any?, Any?> {
        override fun invoke(p1: Any?): Any? =
            when (kind) {
                // The imageIndex of the incoming position is overwritten with the stored index before the
                // callback sees it; every other field passes through unchanged.
                0 -> {
                    val position = p1 as ItemPosition
                    @Suppress("UNCHECKED_CAST")
                    (target as (ItemPosition) -> Unit).invoke(position.copy(imageIndex = index))
                    Unit
                }
                else -> (target as SlotTable).slotIds[(p1 as Number).toInt()] == index
            }
    }
