/*
 * Renders the prompt-history sheet body as a column-scope content lambda: a centered title, a 1dp
 * divider, and then either a lazy list of past prompts or a fixed-height empty-state card. The
 * choice depends only on whether promptRepository.promptList is empty at composition time.
 * Selection, clearing and dismissal are not handled here. The three callbacks go unchanged into
 * LazyListContent, which builds the list rows.
 */
package app.bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.mirator.aiart.R

import lists.LazyListContent
import app.pribevex.DrataNiaUiModel
import app.text.BoldText
import app.text.SemiBoldText
import theme.colors

/**
 * Implements the composable ColumnScope extension function type, so an instance can be passed
 * wherever sheet content of that shape is expected. It keeps no state beyond its constructor
 * values.
 */
internal class DrataNiaBottomSheetContent(
    val promptRepository: DrataNiaUiModel,
    val onPromptSelected: (String) -> Unit,
    val onClearHistory: () -> Unit,
    val onDismissRequest: (Any?) -> Unit,
) : @Composable ColumnScope.() -> Unit {
    @Composable
    override fun invoke(p: ColumnScope) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
        ) {
            SemiBoldText(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(id = R.string.text_prompt_history),
                textAlign = TextAlign.Center,
                color = MaterialTheme.colors.title,
                fontSize = 16.sp,
            )

            // The title, a 10dp gap, the 1dp divider and a 20dp gap always come first, so the list
            // or card starts 31dp plus the title height below the top.
            Spacer(
                modifier = Modifier.height(10.dp),
            )

            // Divider line below the title
            Spacer(
                modifier =
                    Modifier
                        .background(MaterialTheme.colors.container)
                        .fillMaxWidth()
                        .height(1.dp),
            )

            Spacer(modifier = Modifier.height(20.dp))

            // A non-empty list switches to a LazyColumn, and an empty list shows the warning card
            // instead, so this path never hands an empty list to the list builder.
            if (promptRepository.promptList.isNotEmpty()) {
                // The 50dp bottom content padding adds scrollable space after the last item, while
                // the other sides stay at 0dp.
                LazyColumn(
                    contentPadding =
                        PaddingValues(
                            top = 0.dp,
                            start = 0.dp,
                            end = 0.dp,
                            bottom = 50.dp,
                        ),
                    content = LazyListContent(promptRepository, onPromptSelected, onClearHistory, onDismissRequest, 5),
                )
            } else {
                // Empty state card
                Column(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .height(152.dp)
                            .padding(horizontal = 16.dp)
                            .background(
                                color = MaterialTheme.colors.container,
                                shape = RoundedCornerShape(20.dp),
                            ),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Top,
                ) {
                    // Inside the fixed 152dp card the order is a 23dp gap, the icon, 8dp, the
                    // heading, 8dp and the hint. The card height does not grow with the text.
                    Spacer(Modifier.height(23.dp))
                    Icon(
                        painter = painterResource(id = R.drawable.ic_warning),
                        contentDescription = "",
                        tint = MaterialTheme.colors.onContainer,
                    )
                    Spacer(Modifier.height(8.dp))
                    // The heading is a literal string, while the hint below comes from string
                    // resources.
                    BoldText(
                        text = "No history to show yet",
                        fontSize = 16.sp,
                        color = MaterialTheme.colors.onContainer,
                    )
                    Spacer(Modifier.height(8.dp))
                    BoldText(
                        modifier = Modifier.padding(horizontal = 30.dp),
                        text = stringResource(id = R.string.opt_opt_opt),
                        textAlign = TextAlign.Center,
                        color = MaterialTheme.colors.hint,
                        fontSize = 16.sp,
                    )
                }
            }

            // This closing 5dp gap is added after either branch.
            Spacer(modifier = Modifier.height(5.dp))
        }
    }
}
