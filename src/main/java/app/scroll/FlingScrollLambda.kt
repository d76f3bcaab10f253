/*
 * Acts as a one-argument function whose role is fixed by which constructor built it. Kind 0
 * registers one lazy-list entry per generated image. Kind 1 runs once per frame of a Float
 * animation, scrolling by the change since the previous frame. The fields are typed Any and cast
 * back in invoke according to kind, so the argument passed later must match the constructor used.
 * For kind 1, the two Ref.FloatRef holders are shared with whoever built the object and are
 * rewritten on every frame.
 */
package app.scroll

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.lazy.LazyListScope
import app.fling.AnimatedScroller
import app.fling.ScrollFn
import app.home.components.ItemPosition
import app.model.ImagesCollection
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.math.abs

// Kind 0 lays out the item row; any other kind drives a fling animation step.
class FlingScrollLambda : Lambda<Any?>, Function1<Any?, Any?> {
    @JvmField val kind: Int
    /**
     * For kind 1 these hold the last applied value, the scroll scope, the velocity holder and the
     * scroller; for kind 0 they hold the collection, the position, the select callback and the
     * snapper.
     */
    @JvmField val source: Any
    @JvmField val target: Any
    @JvmField val tracker: Any
    @JvmField val handler: Any
    @JvmField val reversed: Boolean
    /**
     * For kind 1, the index the current item is compared against to decide when the fling stops.
     */
    @JvmField val currentIndex: Int

    constructor(
        scrollerState: Ref.FloatRef,
        scope: ScrollScope,
        previousVelocity: Ref.FloatRef,
        scroller: AnimatedScroller,
        reversed: Boolean,
        currentIndex: Int,
    ) : super(1) {
        kind = 1
        source = scrollerState
        target = scope
        tracker = previousVelocity
        handler = scroller
        this.reversed = reversed
        this.currentIndex = currentIndex
    }

    constructor(
        imagesCollection: ImagesCollection,
        position: ItemPosition,
        onSelect: (ItemPosition) -> Unit,
        currentIndex: Int,
        snapper: (Int) -> Unit,
        reversed: Boolean,
    ) : super(1) {
        kind = 0
        source = imagesCollection
        target = position
        tracker = onSelect
        this.currentIndex = currentIndex
        handler = snapper
        this.reversed = reversed
    }

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = p1 as LazyListScope
                val items = (source as ImagesCollection).generatedImagesList
                val position = target as ItemPosition
                @Suppress("UNCHECKED_CAST")
                val onSelect = tracker as (ItemPosition) -> Unit
                @Suppress("UNCHECKED_CAST")
                val snapper = handler as (Int) -> Unit
                // Registers items.size entries with no key, each typed by its image.
                scope.items(
                    items.size,
                    null,
                    { items[it] },
                    { index ->
                        ImageBottomSheet(items[index], position, onSelect, currentIndex, snapper, reversed)
                    }
                )
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val spring = p1 as AnimationScope<Float, AnimationVector1D>
                val scrollerState = source as Ref.FloatRef
                val scope = target as ScrollScope
                val previousVelocity = tracker as Ref.FloatRef
                // For example, an animation value of 300 after 250 was applied scrolls by 50.
                val delta = spring.value.toFloat() - scrollerState.element
                val consumed = scope.scrollBy(delta)
                // Records the animation value, not the distance actually scrolled, so the next
                // delta is measured from where the animation was.
                scrollerState.element = spring.value.toFloat()
                previousVelocity.element = spring.velocity.toFloat()
                // For example, a delta of 50 with only 20 consumed means the list could not take
                // the step, so the animation stops.
                if (abs(delta - consumed) > 0.5f) {
                    spring.cancelAnimation()
                }
                val scrollerInstance = handler as AnimatedScroller
                val currentItemInfo = scrollerInstance.source.current()
                if (currentItemInfo == null) {
                    spring.cancelAnimation()
                } else {
                    // With currentIndex 5 and the reversed flag set, a forward fling stops on item
                    // 4 and a backward fling stops on item 5.
                    if (spring.isRunning && reversed) {
                        if (spring.velocity > 0 && currentItemInfo.index() == currentIndex - 1) {
                            spring.cancelAnimation()
                        } else if (spring.velocity < 0 && currentItemInfo.index() == currentIndex) {
                            spring.cancelAnimation()
                        }
                    }
                    // isRunning is checked again because the steps above may already have
                    // cancelled the animation.
                    if (spring.isRunning &&
                        AnimatedScroller.animateTo(
                            scrollerInstance,
                            spring,
                            currentItemInfo,
                            currentIndex,
                            ScrollFn(scope, 0)
                        )
                    ) {
                        spring.cancelAnimation()
                    }
                }
            }
        }
        // Both kinds return Unit.
        return Unit
    }
}
