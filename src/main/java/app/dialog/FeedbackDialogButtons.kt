/*
 * Draws the feedback dialog's controls: CustomRadioButton is one selectable reason row, and
 * FeedbackButtons is one agree or disagree button. Neither keeps any state. The caller passes
 * isSelected or isAgree and gets each tap back through its callback. RadioButtonStyle supplies the
 * colours and font weights that a reason row switches between when it is selected.
 */
package app.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.text.MediumText

/** Colours and weights of a reason in the feedback dialog, unselected and selected. */
class RadioButtonStyle(
    val normalColor: Color,
    val normalFont: FontWeight,
    val selectedColor: Color,
    val selectedFont: FontWeight,
)

/** One reason of the feedback dialog: a radio button and its label, both selecting it. */
@Composable
fun CustomRadioButton(
    text: String,
    isSelected: Boolean,
    onClick: () -> Unit,
    radioButtonStyle: RadioButtonStyle,
) {
    /**
     * The row's click and the button's own click both call the same onClick, so a tap on the
     * label, the empty space or the button itself selects the reason.
     */
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The dot's colours come from the same style as the label below, so the dot and the text
        // change together when the reason is selected.
        RadioButton(
            selected = isSelected,
            onClick = onClick,
            colors = RadioButtonDefaults.colors(
                selectedColor = radioButtonStyle.selectedColor,
                unselectedColor = radioButtonStyle.normalColor,
            ),
        )
        MediumText(
            text = text,
            color = if (isSelected) radioButtonStyle.selectedColor else radioButtonStyle.normalColor,
            fontWeight = if (isSelected) radioButtonStyle.selectedFont else radioButtonStyle.normalFont,
            fontSize = 14.sp,
        )
    }
}

/** The agree or disagree button of the feedback dialog: its icon (selected or not) and label. */
@Composable
fun FeedbackButtons(
    modifier: Modifier,
    isAgree: Boolean,
    unselectedResourceId: Int,
    selectedResourceId: Int,
    textResrouceId: Int,
    buttonClick: () -> Unit,
    testTag: String,
) {
    // The clip comes before clickable, so the ripple stays inside the 12dp rounded corners. The
    // padding comes after clickable, so the padded area is part of the tap target.
    Row(
        modifier = modifier
            .testTag(testTag)
            .clip(RoundedCornerShape(12.dp))
            .clickable(onClick = buttonClick)
            .padding(8.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon follows isAgree: true shows selectedResourceId and false shows
        // unselectedResourceId. No content description is given, and the label beside it carries
        // the text.
        Image(
            painter = painterResource(if (isAgree) selectedResourceId else unselectedResourceId),
            contentDescription = null,
        )
        Spacer(modifier = Modifier.width(6.dp))
        // The label comes from textResrouceId and does not change with isAgree, so only the icon
        // shows the selection.
        MediumText(text = stringResource(textResrouceId), fontSize = 14.sp)
    }
}
