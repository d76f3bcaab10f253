/*
 * Packs the arguments for one of two button layouts into a composable lambda object that can be
 * stored and drawn later. Each constructor assigns only the fields its layout needs and records
 * its choice in isSimpleContinueButton. invoke reads that flag to pick the layout.
 */
package app.ui.buttons

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.bottomsheet.bottomSheetContent

class ButtonLambdaWrapper : @Composable () -> Unit {

    /**
     * The modifier-and-text form for simpleContinueButton. contentPadding and content stay null
     * here.
     */
    constructor(
            modifier: Modifier, enabled: Boolean, hasSecondButton: Boolean,
            text: String, onClick: () -> Unit
    ) {
        this.onClick = onClick
        this.enabled = enabled
        this.hasSecondButton = hasSecondButton
        this.modifier = modifier
        this.text = text
        isSimpleContinueButton = true
    }

    /**
     * The padding-and-content form for bottomSheetContent. modifier and text stay null here.
     */
    constructor(
            onClick: () -> Unit, enabled: Boolean, hasSecondButton: Boolean,
            contentPadding: PaddingValues, content: @Composable () -> Unit
    ) {
        this.onClick = onClick
        this.enabled = enabled
        this.hasSecondButton = hasSecondButton
        this.contentPadding = contentPadding
        this.content = content
        isSimpleContinueButton = false
    }

    private var onClick: () -> Unit
    private var enabled: Boolean? = null
    private var hasSecondButton: Boolean? = null
    private var modifier: Modifier? = null
    private var contentPadding: PaddingValues? = null
    private var text: String? = null
    private var content: (@Composable () -> Unit)? = null
    /**
     * Set by both constructors, so it is never unassigned. It is the only record of which field
     * group was filled.
     */
    private var isSimpleContinueButton: Boolean

    @Composable
    override fun invoke() {
        // Each branch force-unwraps only the fields that its own constructor assigned, so the !!
        // calls match the flag.
        if (isSimpleContinueButton) {
            return simpleContinueButton(
                    modifier!!,
                    enabled!!,
                    hasSecondButton!!,
                    text!!,
                    onClick
            )
        } else {
            return bottomSheetContent(
                    onClick,
                    enabled = enabled!!,
                    hasSecondButton!!,
                    contentPadding!!,
                    content!!
            )
        }
    }
}
