/*
 * One class acts as many three-argument functions, picking its behaviour from the kind fixed at
 * construction: Ktor retry predicates, a lazy-list index clamp, Coil image content, button-label
 * rows and spring transition specs. The generic invoke casts its arguments for the chosen kind and
 * passes them to a typed helper. Composable kinds wrap a helper in a receiver lambda and forward
 * all three arguments unchanged. The companion holds one shared instance per kind, and callers use
 * these rather than constructing new ones.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.actions

import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import app.theme.ThemeColors
import coil.compose.SubcomposeAsyncImageContent
import coil.compose.SubcomposeAsyncImageScope
import androidx.compose.foundation.lazy.LazyListBeyondBoundsState as LazyListStateHolder
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.plugins.HttpRetryShouldRetryContext
import io.ktor.client.request.HttpRequest
import io.ktor.client.statement.HttpResponse
import kotlin.jvm.internal.Lambda
import app.text.SemiBoldText
import app.text.MediumText

/**
 * The arity of 3 passed to Lambda matches the three-argument invoke that all callers go through;
 * kind never changes after construction.
 */
class ComposableLambda2(@JvmField val kind: Int) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {
    fun shouldRetryResponse(
        retryContext: HttpRetryShouldRetryContext,
        call: HttpRequest,
        response: HttpResponse
    ): Boolean = when (kind) {
        // Kind 1 retries on any code outside 200..299 read from response.status.value; other kinds retry
        // only on 500..599. For example, 404 is retried under kind 1 but not under kind 21.
        1 -> response.status.value !in 200..299
        else -> response.status.value in 500..599
    }

    /**
     * Only kind 4 clamps. The index is first kept within one step of currentInterval, then kept
     * within the list's items. For example, with currentInterval 5 and layoutIndex 9 the first
     * step gives 6, and with totalItemsCount 6 the second gives 5. Kind 20 also reaches this
     * method but gets layoutIndex back unchanged. With zero items the second range is 0..-1, which
     * coerceIn rejects with an IllegalArgumentException.
     */
    fun clampLayoutIndex(intervalContent: Any, currentInterval: Int, layoutIndex: Int): Int =
        when (kind) {
            4 -> {
                val refined = layoutIndex.coerceIn(currentInterval - 1, currentInterval + 1)
                refined.coerceIn(0, (intervalContent as LazyListStateHolder).state.layoutInfo.totalItemsCount - 1)
            }
            else -> layoutIndex
        }

    /**
     * Returns a default spring for every kind, whatever the segment.
     */
    @Composable
    operator fun invoke(segment: Transition.Segment<*>): SpringSpec<Any?> = spring()

    // Composable lambdas receive the Composer and the change flags as their last two arguments.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
        // p1 is the SubcomposeAsyncImageScope receiver, so this draws the image content Coil has
        // already resolved.
        0 -> {
            val content: @Composable SubcomposeAsyncImageScope.() -> Unit = { SubcomposeAsyncImageContent() }
            (content as Function3<Any?, Any?, Any?, Any?>).invoke(p1, p2, p3)
        }
        // Kinds 1 and 21 share one predicate that splits on kind inside, which is why kind 21
        // retries only server errors.
        1, 21 -> shouldRetryResponse(p1 as HttpRetryShouldRetryContext, p2 as HttpRequest, p3 as HttpResponse)
        // True only when the third argument is a HttpRequestTimeoutException; the first two are ignored.
        2 -> p3 is HttpRequestTimeoutException
        // p1 is the RowScope receiver; the row overload of invoke below picks the label for this
        // kind.
        3, in 8..19 -> {
            val content: @Composable RowScope.() -> Unit = { invoke(this) }
            (content as Function3<Any?, Any?, Any?, Any?>).invoke(p1, p2, p3)
        }
        // p1 must hold LazyListBeyondBoundsState for kind 4, since only that branch casts it.
        4, 20 -> clampLayoutIndex(p1 as Any, (p2 as Number).toInt(), (p3 as Number).toInt())
        // Both kinds yield the same default spring.
        5, 6 -> {
            val spec: @Composable Transition.Segment<*>.() -> SpringSpec<Any?> = { invoke(this) }
            (spec as Function3<Any?, Any?, Any?, Any?>).invoke(p1, p2, p3)
        }
        // Emits nothing and returns Unit.
        7 -> Unit
        else -> null
    }

    /**
     * The string resource, colour role and font size are chosen per kind. Kind 18 uses MediumText,
     * and some pairs of kinds (8 and 9, 10 and 11, 14 and 15) produce identical labels. Kind 19
     * and any other unmatched kind fall through to the same label as kind 3.
     */
    @Composable
    operator fun invoke(row: RowScope): Unit = when (kind) {
        3 -> SemiBoldText(text = stringResource(2132017341), color = ThemeColors.colors(MaterialTheme).onPrimaryButton, fontSize = 16.sp)
        8 -> SemiBoldText(text = stringResource(2132017582), color = ThemeColors.colors(MaterialTheme).onSecondaryButton, fontSize = 16.sp)
        9 -> SemiBoldText(text = stringResource(2132017582), color = ThemeColors.colors(MaterialTheme).onSecondaryButton, fontSize = 16.sp)
        10 -> SemiBoldText(text = stringResource(2132018343), color = ThemeColors.colors(MaterialTheme).onPrimaryButton, fontSize = 14.sp)
        11 -> SemiBoldText(text = stringResource(2132018343), color = ThemeColors.colors(MaterialTheme).onPrimaryButton, fontSize = 14.sp)
        12 -> SemiBoldText(text = stringResource(2132017320), color = ThemeColors.colors(MaterialTheme).onDialogButton, fontSize = 16.sp)
        13 -> SemiBoldText(text = stringResource(2132017413), color = ThemeColors.colors(MaterialTheme).onDialogAltButton, fontSize = 16.sp)
        14 -> SemiBoldText(text = stringResource(2132018439), color = ThemeColors.colors(MaterialTheme).onSecondaryButton, fontSize = 14.sp)
        15 -> SemiBoldText(text = stringResource(2132018439), color = ThemeColors.colors(MaterialTheme).onSecondaryButton, fontSize = 14.sp)
        16 -> SemiBoldText(text = stringResource(2132018291), color = ThemeColors.colors(MaterialTheme).onPromptButton, fontSize = 16.sp)
        17 -> SemiBoldText(text = stringResource(2132018346), color = ThemeColors.colors(MaterialTheme).onPromptAltButton, fontSize = 16.sp)
        18 -> MediumText(text = stringResource(2132018407), color = ThemeColors.colors(MaterialTheme).onPrimaryButton, fontSize = 14.sp)
        else -> SemiBoldText(text = stringResource(2132017341), color = ThemeColors.colors(MaterialTheme).onPrimaryButton, fontSize = 16.sp)
    }

    /**
     * Kinds 1 and 20 have no shared instance here. The kind 22 instance matches no branch of the
     * three-argument invoke, so it returns null.
     */
    companion object {
        @JvmField val coilImageLambda = ComposableLambda2(kind = 0)
        @JvmField val retryOnExceptionPredicate = ComposableLambda2(kind = 2)
        @JvmField val batchSavedButtonLabel = ComposableLambda2(kind = 3)
        @JvmField val layoutIndexClamp = ComposableLambda2(kind = 4)
        @JvmField val springSpecLambdaFive = ComposableLambda2(kind = 5)
        @JvmField val springSpecLambdaSix = ComposableLambda2(kind = 6)
        @JvmField val customBottomSheetLambda = ComposableLambda2(kind = 7)
        @JvmField val saveDisclaimerButtonLabel = ComposableLambda2(kind = 8)
        @JvmField val variateDisclaimerButtonLabel = ComposableLambda2(kind = 9)
        @JvmField val customizeButtonLabelOne = ComposableLambda2(kind = 10)
        @JvmField val customizeButtonLabelTwo = ComposableLambda2(kind = 11)
        @JvmField val discardDialogLabelOne = ComposableLambda2(kind = 12)
        @JvmField val discardDialogLabelTwo = ComposableLambda2(kind = 13)
        @JvmField val inspirationDialogLabelOne = ComposableLambda2(kind = 14)
        @JvmField val inspirationDialogLabelTwo = ComposableLambda2(kind = 15)
        @JvmField val promptGeneratorLabelOne = ComposableLambda2(kind = 16)
        @JvmField val promptGeneratorLabelTwo = ComposableLambda2(kind = 17)
        @JvmField val feedbackComponentLabel = ComposableLambda2(kind = 18)
        @JvmField val savedScreenButtonLabel = ComposableLambda2(kind = 19)
        @JvmField val retryResponsePredicate = ComposableLambda2(kind = 21)
        @JvmField val fallbackLambda = ComposableLambda2(kind = 22)
    }
}
