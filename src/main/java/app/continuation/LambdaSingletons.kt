/*
 * Holds one shared instance of each small function value for other code to pass around: list
 * combiners, a retry delay, composable slot contents, selection mappers, saver steps, alignment
 * offsets and character predicates. Each value is a property of a single object, so every
 * reference gets the same lambda instance. Almost all of them are stateless; only the composables
 * read resources and theme values when they run.
 */
package app.continuation

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import app.bottomsheet.BulletPoint
import app.bottomsheet.VariateDisclaimerBottomSheet
import app.bottomsheet.EmptyActionD
import app.bottomsheet.NoOpAction
import app.bottomsheet.SaveDisclaimerBottomSheet
import app.bottomsheet.ValueHolder
import app.home.prompt.NoOpActionD
import app.home.prompt.NonNullStringConsumer
import app.home.prompt.PromptTextFieldV3
import app.text.SemiBoldText
import app.theme.appColors
import com.mirator.aiart.R
import fl.c_2
import fl.j_2
import app.gallery.batch.LorbeRioItem
import media.Media as GalleryModel
import io.ktor.client.plugins.HttpRetryDelayContext as q0_2
import io.ktor.client.plugins.HttpRetryModifyRequestContext as r0_2
import io.ktor.client.request.HttpRequestBuilder
import selection.SelectableModel
import x7.q_2

internal object LambdaSingletons {

    /**
     * Puts the second list first, so [1] and [2] give [2, 1].
     */
    val f1: (List<*>, List<*>) -> List<*> = { p1, p2 ->
        p2 + p1
    }

    /**
     * Combines the lists the same way f1 does.
     */
    val f2222: (List<*>, List<*>) -> List<*> = { p1, p2 ->
        p2 + p1
    }

    /**
     * Grows the delay linearly with the retry count, with nothing random added: retry 2 gives
     * 6000, which Ktor's retry delay reads as milliseconds.
     */
    @JvmField
    val delayRandomizer: q0_2.(Int) -> Long = { retryCount ->

        retryCount * 3000L
    }

    /**
     * Empty slot content that draws nothing.
     */
    val f4: @Composable () -> Unit = {
    }

    val lambda4: @Composable () -> Unit = {
    }

    /**
     * Cross icon tinted with the theme content color, with an empty content description.
     */
    @JvmField
    val LambdaSingleton5: @Composable () -> Unit = {

        Icon(
            painter = painterResource(R.drawable.ic_cross),
            contentDescription = "",
            tint = MaterialTheme.appColors.contentColor
        )
    }

    /**
     * Marks each item of the owner as selected when it equals selectedModel, so items [a, b] with
     * b selected give [(a, false), (b, true)]. A null owner or null items gives an empty list.
     */
    val f6: (LorbeRioItem?, GalleryModel?) -> List<SelectableModel> =
        { owner, selectedModel ->
            owner
                ?.items
                ?.map { model ->
                    SelectableModel(
                        model,
                        model == selectedModel
                    )
                }
                ?: emptyList()
        }

    val fl7: @Composable () -> Unit = {
    }

    /**
     * Maps items the same way f6 does.
     */
    val lamda8: (LorbeRioItem?, GalleryModel?) -> List<SelectableModel> = { owner, selectedModel ->
        owner
            ?.items
            ?.map { model ->
                SelectableModel(
                    model,
                    model == selectedModel
                )
            }
            ?: emptyList()
    }

    /**
     * Saves a state by returning what its d() gives.
     */
    val lambda9: SaverScope.(q_2) -> Any?
            = { state ->
        state.d()
    }

    @JvmField
    val LambdaSingleton10: @Composable () -> Unit = {
    }

    @JvmField
    val LambdaSingleton11: @Composable () -> Unit = {
    }

    val fl12: @Composable () -> Unit = {
    }


    /**
     * Bullet point with fixed English text, not a string resource.
     */
    val fl13: @Composable () -> Unit = {
        BulletPoint("Save all images at once")
    }

    /**
     * Bottom sheet given true and an action that does nothing.
     */
    val fl14: @Composable () -> Unit = {
        SaveDisclaimerBottomSheet(true, EmptyActionD)
    }

    val fl15: @Composable () -> Unit = {
        BulletPoint("To enter custom negative prompt with it")
    }

    val fl16: @Composable () -> Unit = {

        VariateDisclaimerBottomSheet(
            true,
            NoOpAction
        )
    }

    /**
     * Saves only the holder's value.
     */
    val lambda17: SaverScope.(ValueHolder) -> Any? = { holder -> holder.value }

    val lambda18: @Composable () -> Unit
            = {

        SemiBoldText(
            text = stringResource(id = R.string.model_dialog_header),
            color = MaterialTheme.appColors.contentColor,
            fontSize = 16.sp
        )
    }

    val lambda19: @Composable () -> Unit
            = {
        SemiBoldText(
            text = stringResource(id = R.string.ai_models),
            fontSize = 16.sp,
        )
    }

    /**
     * Disabled prompt field with a 500-character limit and no character count, used only for
     * display.
     */
    @JvmField
    val LambdaSingleton20: @Composable () -> Unit
            = {
        PromptTextFieldV3(
            placeHolder = "Enter your prompt here",
            text = "",
            onTextChange = NonNullStringConsumer,
            maxLength = 500,
            enabled = false,
            onClearTags = NoOpActionD,
            hideCharCount = true
        )
    }

    /**
     * Reads the character at index i of the pair's first string and throws when i is out of range.
     */
    val lambda25: (Pair<String, *>, Int) -> Char = { t, i -> t.first[i] }

    /**
     * Leaves the retried request unchanged.
     */
    val lambda24: r0_2.(HttpRequestBuilder) -> Unit = { }

    // Centers the item within the layout.
    val lambda21: (j_2, c_2) -> Int = { layout, item -> (layout.e() - item.a.size) / 2 }

    // Aligns the item with the end of the layout.
    val lambda22: (j_2, c_2) -> Int = { layout, item -> layout.e() - item.a.size }

    /**
     * Offset 0 keeps the item at the start of the layout.
     */
    val lambda23: (j_2, c_2) -> Int = { _, _ -> 0 }

    /**
     * Never stops, so matching runs over the whole input.
     */
    @JvmField
    val fullMatchStop: (Char, Int) -> Boolean = { _, _ -> false }

    @JvmField
    val rangeMatchStop: (Char, Int) -> Boolean = { _, _ -> false }

    /**
     * Stops at the first space.
     */
    val lambda28: (Char, Int) -> Boolean = { c, _ -> c == ' ' }

    val lambda29: (CharSequence, Int) -> Char = { t, i -> t[i] }
}
