/*
 * Groups stateless helpers used from Compose and image-loading code, and the object itself holds
 * no fields. Most members map a 1-based ordinal to a fixed string, char, boolean or id through a
 * when table. An unmatched ordinal either throws NullPointerException or returns the text "null".
 * measureView derives a Coil Size from a view's layout params and measured size. The remember
 * helpers build a state holder and store it in the current Composer slot, and the rest are small
 * arithmetic, map and string utilities.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.compose

import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import coil.size.Dimension
import coil.size.Size
import coil.size.ViewSizeResolver
import app.home.components.ProcessingState
import app.home.components2.NavigationEventAction
import app.ui.downloadimage.DelegatingAction
import ui.obneto.PromptEditorState

object ComposeHelper {
    /**
     * Succeeds only for null; any non-null element throws ClassCastException, so a call asserts
     * the context element is absent.
     */
    fun requireNull(value: kotlin.coroutines.CoroutineContext.Element?) {
        if (value != null) throw ClassCastException()
    }

    /**
     * Unmatched ordinals, including 0, throw NullPointerException; getPlatformName holds the same
     * table but returns the text "null" instead.
     */
    fun getSocialPlatformName(ordinal: Int): String = when (ordinal) {
        1 -> "Instagram"
        2 -> "Facebook"
        3 -> "WhatsApp"
        4 -> "Snapchat"
        5 -> "Generic"
        6 -> "Twitter"
        7 -> "PINTEREST"
        else -> throw NullPointerException()
    }

    fun getJsonValueTypeName(ordinal: Int): String = when (ordinal) {
        1 -> "ARRAY"
        2 -> "OBJECT"
        3 -> "STRING"
        4 -> "NUMBER"
        5 -> "TRUE"
        6 -> "FALSE"
        7 -> "NULL"
        else -> throw NullPointerException()
    }

    /**
     * Returns the four-letter text "null", not a null reference, for any ordinal other than 1 or
     * 2; every table here that ends in else -> "null" falls back the same way.
     */
    fun getSupertypeName(ordinal: Int): String = when (ordinal) {
        1 -> "SUPERTYPE"
        2 -> "COMMON"
        else -> "null"
    }

    fun getJsonTokenName(ordinal: Int): String = when (ordinal) {
        1 -> "BEGIN_ARRAY"
        2 -> "END_ARRAY"
        3 -> "BEGIN_OBJECT"
        4 -> "END_OBJECT"
        5 -> "NAME"
        6 -> "STRING"
        7 -> "NUMBER"
        8 -> "BOOLEAN"
        9 -> "NULL"
        10 -> "END_DOCUMENT"
        else -> "null"
    }

    fun getVarianceName(ordinal: Int): String = when (ordinal) {
        1 -> "INVARIANT"
        2 -> "IN"
        3 -> "OUT"
        else -> "null"
    }

    fun getImageSourceName(ordinal: Int): String = when (ordinal) {
        1 -> "GALLERY"
        2 -> "BROWSE_ART"
        3 -> "UNSPLASH"
        4 -> "GOOGLE"
        5 -> "NONE"
        else -> "null"
    }

    @JvmStatic
    fun getSubscriptionPeriodName(ordinal: Int): String = when (ordinal) {
        1 -> "WEEKLY"
        2 -> "YEARLY"
        3 -> "LIFETIME"
        else -> "null"
    }

    fun getPlatformName(ordinal: Int): String = when (ordinal) {
        1 -> "Instagram"
        2 -> "Facebook"
        3 -> "WhatsApp"
        4 -> "Snapchat"
        5 -> "Generic"
        6 -> "Twitter"
        7 -> "PINTEREST"
        else -> "null"
    }

    /**
     * Reverses a name lookup: a null name throws NullPointerException with "Name is null", AUTO to
     * NUMERIC give 1 to 4, and any other text, including lower case, throws
     * IllegalArgumentException naming the value.
     */
    fun parseCompactionMode(value: String?): Int = when (value) {
        null -> throw NullPointerException("Name is null")
        "AUTO" -> 1
        "TEXT" -> 2
        "BYTE" -> 3
        "NUMERIC" -> 4
        else -> throw IllegalArgumentException(
            "No enum constant com.google.zxing.pdf417.encoder.Compaction.$value"
        )
    }

    /**
     * Width and height resolve the same way: WRAP_CONTENT gives Dimension.Undefined, else the
     * layout-param size minus padding if positive, else the measured size minus padding if
     * positive, else the whole call returns null. Example: layout width 300 with 20 px horizontal
     * padding subtracted gives Dimension(280); MATCH_PARENT (-1) goes to the measured width
     * instead, so a view not yet measured yields null.
     */
    fun measureView(ad: ViewSizeResolver<*>): Size? {
        val params = ad.view.layoutParams
        // Missing layout params count as MATCH_PARENT, which is negative and so falls through to
        // the measured size.
        val w = params?.width ?: ViewGroup.LayoutParams.MATCH_PARENT
        val view = ad.view
        val measuredWidth = view.width
        val padding = if (ad.subtractPadding) view.paddingLeft + view.paddingRight else 0
    
        val width: Dimension? = when {
            w == ViewGroup.LayoutParams.WRAP_CONTENT -> Dimension.Undefined
            (w - padding) > 0 -> Dimension(w - padding)
            (measuredWidth - padding) > 0 -> Dimension(measuredWidth - padding)
            else -> null
        }
    
        if (width == null) return null
    
        val h = view.layoutParams?.height ?: ViewGroup.LayoutParams.MATCH_PARENT
        val vh = view.height
        val vPadding = if (ad.subtractPadding) view.paddingTop + view.paddingBottom else 0
    
        val height: Dimension? = when {
            h == ViewGroup.LayoutParams.WRAP_CONTENT -> Dimension.Undefined
            (h - vPadding) > 0 -> Dimension(h - vPadding)
            (vh - vPadding) > 0 -> Dimension(vh - vPadding)
            else -> null
        }
    
        if (height == null) return null
    
        return Size(width, height)
    }

    /**
     * Delegates to getPeriodCode, so ordinals outside 1 to 3 throw NullPointerException.
     */
    fun getPeriodLabel(arg1: Int): String = getPeriodCode(arg1)
    /**
     * Bit 128 is set in every result; e.g. flags 1, 2 and 4 give 135.
     */
    fun combineFlags(flagA: Int, flagB: Int, flagC: Int): Int = flagA or flagB or flagC or 0 or 128

    /**
     * Ordinals 1 and 3 open with a brace and 2 and 4 with a bracket, matching getCloseBracket for
     * the same ordinal.
     */
    fun getOpenBracket(argVar: Int): Char = when (argVar) {
        1      -> '{'
        2       -> '['
        3  -> '{'
        4      -> '['
        else       -> throw NullPointerException()
    }

    fun getBooleanFlagA(argInt: Int): Boolean = when (argInt) {
        1      -> true
        2       -> false
        3  -> true
        4      -> false
        5      -> false
        else       -> throw NullPointerException()
    }

    /**
     * Entries containing %s are format templates that need arguments before display; entry 9 takes
     * two.
     */
    fun getScopeMessage(style: Int): String = when (style) {
        1 -> "No member resolution should be done on captured type, it used only during constraint system resolution"
        2 -> "Scope for integer literal type (%s)"
        3 -> "Error scope for erased receiver type"
        4 -> "Scope for abbreviation %s"
        5 -> "Scope for stub type %s"
        6 -> "A scope for common supertype which is not a normal classifier"
        7 -> "Scope for error type %s"
        8 -> "Scope for unsupported type %s"
        9 -> "Error scope for class %s with arguments: %s"
        10 -> "Error resolution candidate for call %s"
        else -> throw NullPointerException()
    }

    fun getCloseBracket(arg1: Int): Char = when (arg1) {
        1           -> '}'
        2            -> ']'
        3       -> '}'
        4           -> ']'
        else            -> throw NullPointerException()
    }

    fun getBooleanFlagB(argInt: Int): Boolean = when (argInt) {
        1            -> true
        2             -> true
        3      -> false
        4          -> false
        5          -> false
        else           -> throw NullPointerException()
    }

    /**
     * Returns its argument unchanged for 1 to 4 and rejects any other value with
     * NullPointerException.
     */
    fun getStyleId(flag: Int): Int = when (flag) {
        1 -> 1
        2 -> 2
        3 -> 3
        4 -> 4
        else -> throw NullPointerException()
    }

    fun isEnabledFlag(arg1: Int): Boolean = when (arg1) {
        1  -> true
        2   -> true
        3           -> true
        4            -> true
        5            -> false
        else             -> throw NullPointerException()
    }

    fun isVisibleFlag(x: Int): Boolean = when (x) {
        1      -> true
        2       -> true
        3  -> false
        4          -> false
        else       -> throw NullPointerException()
    }

    fun getProductId(arg1: Int): String = when (arg1) {
        1      -> "weekly_subscription"
        2       -> "yearly_subscription"
        3  -> "product_lifetime"
        else       -> throw NullPointerException()
    }

    fun getPeriodCode(flag: Int): String = when (flag) {
        1  -> "weekly"
        2       -> "yearly"
        3    -> "lifetime"
        else           -> throw NullPointerException()
    }

    fun getConnectionMode(mode: Int): String = when (mode) {
        1   -> "BASE"
        2 -> "REALTIME"
        else          -> throw NullPointerException()
    }

    fun isActiveFlag(arg1: Int): Boolean = when (arg1) {
        1 -> true
        2 -> false
        3 -> true
        4 -> false
        else -> throw NullPointerException()
    }

    /**
     * Converts with Number.toInt(), which for a Double truncates toward zero, e.g. 3.9 gives 3 and
     * -3.9 gives -3.
     */
    fun requireIntValue(value: Number, tag1: () -> Unit, tag2: String, ctx1: SheetValue, msg: String): Int {
        return value.toInt()
    }

    /**
     * Int arithmetic wraps on overflow without error; e.g. "a" (hashCode 97) with seed 3 and salt
     * 2 gives 200.
     */
    @JvmStatic
    fun hashMix(label: String, seed: Int, salt: Int): Int = (label.hashCode() + seed) * salt

    /**
     * Writes the pairs in order, so a repeated key keeps the value of its last pair and any
     * existing entry for these keys is overwritten.
     */
    fun putFourInts(
        v1: Int,
        map: HashMap<String, Int>,
        k1: String,
        v2: Int, k2: String,
        v3: Int, k3: String,
        v4: Int, k4: String
    ) {
        map[k1] = v1
        map[k2] = v2
        map[k3] = v3
        map[k4] = v4
    }

    /**
     * Same rule as requireNull for views: null passes, anything else throws ClassCastException.
     */
    fun requireNullView(view: View?) {
        if (view != null) throw ClassCastException()
    }

    /**
     * Each remember helper builds its holder and stores it with Composer.updateRememberedValue,
     * which writes into the current remember slot. It belongs where a rememberedValue read for
     * that slot returned Composer.Empty.
     */
    fun rememberEditorState(callback: (Any?) -> Unit, index: Int, composer: Composer): PromptEditorState {
        val state = PromptEditorState(callback, index)
        composer.updateRememberedValue(state)
        return state
    }

    fun rememberFeatureState(callback: (Any) -> Unit, saveOnAction: Int, composer: Composer): NavigationEventAction {
        val state = NavigationEventAction(callback, saveOnAction)
        composer.updateRememberedValue(state)
        return state
    }

    fun rememberOutputState(callback: () -> Unit, customOut: Int, composer: Composer): DelegatingAction {
        val state = DelegatingAction(callback, customOut)
        composer.updateRememberedValue(state)
        return state
    }

    fun rememberGlobalState(callback: () -> Unit, tag: Int, composer: Composer): ProcessingState {
        val state = ProcessingState(callback, tag)
        composer.updateRememberedValue(state)
        return state
    }

    /**
     * Emits a Spacer as a side effect of composition and returns a separate width modifier that is
     * not applied to that Spacer. A percentage of 0.5 fills half the incoming max width.
     */
    @Composable
    fun addSpacerAndFill(spacing: Float, percentage: Float): Modifier {
        Spacer(Modifier.height(spacing.dp))
        val w = Modifier.fillMaxWidth(fraction = percentage)
        return w
    }

    /**
     * Capacity only presizes the builder, so the result always equals init.
     */
    fun buildString(capacity: Int, init: String, unusedB: String): String {
        val b = StringBuilder(capacity)
        b.append(init)
        return b.toString()
    }
}
