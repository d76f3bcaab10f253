/*
 * Shows saved prompts in a modal bottom sheet as a scrolling list of cards. The sheet is composed
 * only while the caller's flag is true; closing it, or tapping a card, calls back so the caller
 * can clear that flag. Each card shows the prompt with a date badge, buttons to delete it and copy
 * it to the clipboard, and a separate negative-prompt section when one exists. Tapping a prompt
 * hands the item to the caller and then closes the sheet; deleting leaves the sheet open.
 */
package app.bottomsheet

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.animation.core.animateOffsetAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.IconButton
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import app.pribevex.DrataNiaUiModel
import app.dratania.DrataNiaModel
import app.text.MediumText
import app.text.SemiBoldText
import app.theme.themeColors
import com.mirator.aiart.R

/**
 * Builds the sheet from the prompt list in bottomSheetUiState and routes card actions to the
 * caller's callbacks with the matching item. The suppression covers the unchecked cast of that
 * list further down.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Suppress("UNCHECKED_CAST")
@Composable
fun DrataNiaBottomSheet(
    showBottomSheet: Boolean,
    bottomSheetUiState: DrataNiaUiModel,
    dismissBottomSheet: () -> Unit,
    onPromptClick: (DrataNiaModel) -> Unit,
    deletePrompt: (DrataNiaModel) -> Unit,
) {
    // The sheet state is remembered outside the showBottomSheet check, so it is created whether or
    // not the sheet is currently shown.
    val sheetState = rememberModalBottomSheetState()
    val isExpanded = remember { mutableStateOf(false) }
    val collapsedOffset = (LocalConfiguration.current.screenWidthDp - 32) / 2 - 65
    isExpanded.value = sheetState.currentValue == SheetValue.Expanded
    animateOffsetAsState(
        targetValue = if (isExpanded.value) Offset(0f, 0f) else Offset(-collapsedOffset.toFloat(), 0f),
        label = "",
    )
    // Dismissal goes through dismissBottomSheet, so the sheet only leaves composition once the
    // caller sets showBottomSheet back to false.
    if (showBottomSheet) {
        ModalBottomSheet(
            onDismissRequest = { dismissBottomSheet() },
            modifier = Modifier.padding(top = 30.dp),
            sheetState = sheetState,
            containerColor = MaterialTheme.themeColors.sheetBackground,
        ) {
            LazyColumn {
                // promptList is cast without a check, so an element of another type fails only
                // when it is used as a DrataNiaModel. The items have no keys, so rows are matched
                // by position when the list changes.
                items(bottomSheetUiState.promptList as List<DrataNiaModel>) { item ->
                    DrataNiaColumnItem(
                        item = item,
                        onPromptClick = {
                            onPromptClick(item)
                            dismissBottomSheet()
                        },
                        deletePrompt = { deletePrompt(item) },
                    )
                }
            }
        }
    }
}

/**
 * Draws one prompt card. Taps on the card body, the delete button and the copy circle each trigger
 * a different action.
 */
@Composable
fun DrataNiaColumnItem(
    item: DrataNiaModel,
    onPromptClick: () -> Unit,
    deletePrompt: () -> Unit,
) {
    val context = LocalContext.current
    // The date badge is drawn before the card, but zIndex(1f) keeps it above the card. The card's
    // 9dp outer padding lets the badge overlap the card's top edge.
    Box(modifier = Modifier.fillMaxWidth()) {
        // Badge overlapping the top edge of the card
        Box(
            modifier = Modifier
                .padding(start = 18.dp)
                .background(MaterialTheme.themeColors.badgeBackground, RoundedCornerShape(40.dp))
                .zIndex(1f)
                .padding(horizontal = 10.dp, vertical = 2.dp)
        ) {
            SemiBoldText(
                modifier = Modifier.align(Alignment.Center),
                text = item.date,
                color = MaterialTheme.themeColors.badgeText,
                fontSize = 8.sp,
                lineHeight = 12.sp,
            )
        }
        // Modifier order matters here. The first 9dp padding is an unpainted margin, the
        // background and clickable cover only the rounded card, and the last padding insets the
        // content inside it.
        Column(
            modifier = Modifier
                .padding(9.dp)
                .fillMaxWidth()
                .wrapContentHeight()
                .background(MaterialTheme.themeColors.cardBackground, RoundedCornerShape(20.dp))
                .clickable { onPromptClick() }
                .padding(top = 14.dp, bottom = 10.dp)
        ) {
            // SpaceBetween keeps the prompt text on the left and the action column against the
            // right edge.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 10.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                MediumText(
                    modifier = Modifier.width(290.dp),
                    text = item.prompt,
                    color = MaterialTheme.themeColors.primaryText,
                    fontSize = 16.sp,
                )
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    // Delete calls only deletePrompt, so the sheet stays open and the list updates
                    // from the caller's new state.
                    IconButton(onClick = { deletePrompt() }) {
                        Icon(
                            painter = painterResource(R.drawable.ic_delete),
                            contentDescription = "",
                        )
                    }
                    Spacer(modifier = Modifier.height(30.dp))
                    // Clipping to CircleShape before the background and clickable makes both the
                    // fill and the touch ripple round.
                    Box(
                        modifier = Modifier
                            .size(28.dp)
                            .clip(CircleShape)
                            .background(MaterialTheme.themeColors.copyButtonBackground)
                            .clickable {
                                // Copies the prompt text to the clipboard
                                val clipboard =
                                    context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                                // The clip is plain text labelled "prompt" and holds only the main
                                // prompt, not the negative prompt. Nothing here confirms the copy
                                // to the user.
                                clipboard.setPrimaryClip(ClipData.newPlainText("prompt", item.prompt))
                            }
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.ic_copy),
                            contentDescription = "",
                            modifier = Modifier
                                .align(Alignment.Center)
                                .width(13.dp)
                                .height(14.dp),
                            tint = MaterialTheme.themeColors.badgeText,
                        )
                    }
                }
            }
            val negativePrompt = item.negativePrompt
            // The condition is true for any non-empty string, because isNotEmpty alone passes. A
            // negative prompt of only spaces, such as "  ", still shows this section.
            if (negativePrompt.isNotEmpty() || negativePrompt.isNotBlank()) {
                Spacer(modifier = Modifier.height(16.dp))
                // The divider's background is set to primaryText, which places that color behind
                // the line.
                Divider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(MaterialTheme.themeColors.primaryText)
                )
                Spacer(modifier = Modifier.height(20.dp))
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, end = 10.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Column {
                        Box(
                            modifier = Modifier
                                .background(
                                    MaterialTheme.themeColors.negativeBadgeBackground,
                                    RoundedCornerShape(40.dp)
                                )
                                .zIndex(1f)
                                .padding(horizontal = 10.dp, vertical = 2.dp)
                        ) {
                            SemiBoldText(
                                modifier = Modifier.align(Alignment.Center),
                                text = "NEGATIVE",
                                color = MaterialTheme.themeColors.negativeBadgeText,
                                fontSize = 8.sp,
                                lineHeight = 12.sp,
                            )
                        }
                        Spacer(modifier = Modifier.height(8.dp))
                        // The negative prompt uses the same fixed 290dp width and text style as
                        // the main prompt, so both text blocks line up.
                        MediumText(
                            modifier = Modifier.width(290.dp),
                            text = item.negativePrompt,
                            color = MaterialTheme.themeColors.primaryText,
                            fontSize = 16.sp,
                        )
                    }
                }
            }
        }
    }
}
