/*
 * Holds the arguments for one of two seekbar composables and draws the matching one later, so a
 * caller can make the choice first and render it while composing. Each constructor fixes kind from
 * the type of label it accepts. invoke reads kind to pick CfgStrengthSeekbar or
 * ImageStrengthSeekbar and casts label back to that type. All fields are set once in a constructor
 * and never change.
 */
package app.ui.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

class ButtonContentWrapper{
    // 0 draws CfgStrengthSeekbar, 1 draws ImageStrengthSeekbar
    private val kind: Int
    private val modifier: Modifier
    private val width: Float
    private val onClick: (Float) -> Unit
    private val shape: ClosedFloatingPointRange<Float>
    private val enabled: Boolean
    private val focused: Boolean
    // a String for kind 1, a () -> Unit for kind 0
    private val label: Any
    private val containerColor: Color
    private val contentColor: Color
    private val borderColor: Color
    private val disabledColor: Color

    /**
     * A String label selects kind 1; here onClick comes before shape, the reverse of the other
     * constructor's order.
     */
    constructor(
        modifier: Modifier,
        width: Float,
        onClick: (Float)->Unit,
        shape: ClosedFloatingPointRange<Float>,
        enabled: Boolean,
        focused: Boolean,
        label: String,
        containerColor: Color,
        contentColor: Color,
        borderColor: Color,
        disabledColor: Color
    ) {
        kind = 1
        this.modifier = modifier
        this.width = width
        this.onClick = onClick
        this.shape = shape
        this.enabled = enabled
        this.focused = focused
        this.label = label
        this.containerColor = containerColor
        this.contentColor = contentColor
        this.borderColor = borderColor
        this.disabledColor = disabledColor
    }

    /**
     * A function label selects kind 0; named arguments keep callers from mixing up the two
     * constructors' parameter orders.
     */
    constructor(
        modifier: Modifier,
        width: Float,
        shape: ClosedFloatingPointRange<Float>,
        onClick: (Float) -> Unit,
        enabled: Boolean,
        focused: Boolean,
        label: () -> Unit,
        containerColor: Color,
        contentColor: Color,
        borderColor: Color,
        disabledColor: Color
    ) {
        kind = 0
        this.modifier = modifier
        this.width = width
        this.shape = shape
        this.onClick = onClick
        this.enabled = enabled
        this.focused = focused
        this.label = label
        this.containerColor = containerColor
        this.contentColor = contentColor
        this.borderColor = borderColor
        this.disabledColor = disabledColor
    }

    /**
     * Not marked operator, so callers must write invoke() by name rather than calling the object
     * directly.
     */
    @Composable
    fun invoke() {
        if(kind==0) {
            // The cast of label holds because only the second constructor sets kind 0, and it
            // stores a function there; a new constructor must keep that pairing or the cast fails
            // at runtime.
            CfgStrengthSeekbar(
                modifier = modifier,
                width = width,
                shape = shape,
                onClick = onClick,
                enabled = enabled,
                focused = focused,
                label = label as () -> Unit,
                containerColor = containerColor,
                contentColor = contentColor,
                borderColor = borderColor,
                disabledColor = disabledColor
            )
            // Without this return the ImageStrengthSeekbar call would also run, and its String
            // cast would throw on a function label.
            return
        }
        ImageStrengthSeekbar(
            modifier = modifier,
            width = width,
            onClick = onClick,
            shape = shape,
            enabled = enabled,
            focused = focused,
            label = label as String,
            containerColor = containerColor,
            contentColor = contentColor,
            borderColor = borderColor,
            disabledColor = disabledColor
        )

    }
}
