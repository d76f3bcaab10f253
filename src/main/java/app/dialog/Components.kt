/*
 * Builds the feedback dialog's two input views from a DialogUiState: a titled pair of agree and
 * disagree buttons, and a radio list of suggestion items followed by a submit button. These
 * composables keep no state of their own. They read flags from the state passed in and hand every
 * click back through callbacks, so the caller must write a new state before a selection shows.
 * FeedBackButtons places a title above PositiveNegativeButtons, which lays out two FeedbackButtons
 * in a ConstraintLayout chain.
 */
package app.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.mirator.aiart.R
import app.text.MediumText
import app.theme.themeColors

@Composable
fun FeedBackButtons(
    uiState: DialogUiState,
    onPositiveClick: () -> Unit,
    onNegativeClick: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(12.dp))
        MediumText(
            text = stringResource(R.string.dialog_title_howisresult),
            color = MaterialTheme.themeColors.textPrimary,
            fontSize = 14.sp
        )
        Spacer(modifier = Modifier.height(30.dp))
        // The flags are passed by position, and PositiveNegativeButtons expects agree first and
        // disagree second, so swapping them would highlight the wrong button.
        PositiveNegativeButtons(
            uiState.isAgree,
            uiState.isDisagree,
            onPositiveClick,
            onNegativeClick
        )
    }
}

@Composable
fun PositiveNegativeButtons(
    isAgree: Boolean,
    isDisagree: Boolean,
    positiveClick: () -> Unit,
    negativeClick: () -> Unit,
) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        val (agreeBtn, disagreeBtn) = createRefs()
        // The chain joins the two refs into one row, so the start and end links below depend on
        // each other, and Packed(0.2f) keeps the buttons side by side with a bias of 0.2.
        createHorizontalChain(agreeBtn, disagreeBtn, chainStyle = ChainStyle.Packed(0.2f))

        FeedbackButtons(
            modifier = Modifier.constrainAs(agreeBtn) {
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start)
                end.linkTo(disagreeBtn.start)
                // fillToConstraints lets the width stretch between the parent's start and the
                // disagree button's start, so the button takes its share of the row.
                width = Dimension.fillToConstraints
            },
            isAgree = isAgree,
            unselectedResourceId = R.drawable.ic_good_unselected ,
            selectedResourceId = R.drawable.ic_good_selected,
            textResrouceId = R.string.button_accurate,
            buttonClick = positiveClick,
            testTag = "agree"
        )
        FeedbackButtons(
            modifier =
            Modifier

                .constrainAs(disagreeBtn) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(agreeBtn.end)
                    end.linkTo(parent.end)
                    // This button takes whatever width is left between the agree button's end and
                    // the parent's end.
                    width = Dimension.fillToConstraints
                }
                .padding(start = 6.dp),
            isAgree = isDisagree,
            selectedResourceId = R.drawable.ic_bad_selected,
            unselectedResourceId = R.drawable.ic_bad_unselected,
            textResrouceId = R.string.button_inaccurate,
            buttonClick = negativeClick,
            testTag = "disagree"
        )


    }
}

@Composable
fun SuggestionRadioButton(
    uiState: DialogUiState,
    selectedItem: (RadioButtonModel) -> Unit,
    onSubmitButtonClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 6.dp), horizontalAlignment = Alignment.Start

    ) {

        Spacer(modifier = Modifier.height(30.dp))
        LazyColumn {
            // Items carry no explicit key, so the list tracks rows by position as buttonsList
            // changes.
            items(uiState.buttonsList) { model ->

                CustomRadioButton(
                    text = model.text,
                    isSelected = (model.id == uiState.selectedItem.id),
                    onClick = { selectedItem(model) },
                    radioButtonStyle = RadioButtonStyle(
                        normalColor = MaterialTheme.themeColors.textPrimary,
                        normalFont = FontWeight.W400,
                        selectedColor = MaterialTheme.themeColors.accent,
                        selectedFont = FontWeight.W600
                    )
                )
            }
        }
        Spacer(modifier = Modifier.height(25.dp))
        val weightResultButton = if (uiState.showFeedBackTextField) 0.75f else 1f

        Row(horizontalArrangement = Arrangement.Start) {
            Button(
                onClick = onSubmitButtonClick,
                modifier = Modifier
                    .height(48.dp)
                    .weight(weightResultButton),
                enabled = uiState.isButtonEnable,
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = MaterialTheme.themeColors.accent
                ),
                content = {
                    MediumText(
                        text = stringResource(id = R.string.dialog_label_btn_submit_feedback),
                        fontSize = 14.sp,
                        color = Color.White
                    )
                }
            )
        }
    }

}
