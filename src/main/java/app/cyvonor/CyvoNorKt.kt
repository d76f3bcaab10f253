/*
 * Shows a tag-picking bottom sheet and the pill buttons its content can use. CyvoNor composes the
 * sheet only while the state's isOpen flag is true, and builds its body through CyvoNorContent.
 * That call returns a function, which is then invoked with the sheet's hideSheet and sheetValue.
 * The tab, scroll and coroutine state are remembered above the open check, so they last as long as
 * CyvoNor stays composed. Each button takes an enabled flag that both dims its background and
 * blocks its callback.
 */
package app.cyvonor

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.bottomsheet.BottomSheetCustom
import app.pribevex.CyvoNorState
import app.text.SemiBoldText
import app.theme.getThemeColors
import com.mirator.aiart.R

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun CyvoNor(
    sheetUiState: CyvoNorState,
    selectedList: MutableList<String>,
    addTags: (List<String>) -> Unit,
    removeAllTags: () -> Unit,
    onDismiss: () -> Unit
) {
    val bottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Held outside the isOpen check, so the chosen tab, which starts at 0 (the first), survives
    // closing and reopening the sheet while CyvoNor stays composed.
    val selectedTab = remember {
        mutableStateOf(0)
    }
    // Read again on every recomposition, so a new tag list in the state reaches the open sheet
    // without reopening it.
    val tagTabsList = sheetUiState.tags.items
    // Like selectedTab, this is created outside the isOpen branch, so the scroll position is kept
    // when the sheet closes and reopens.
    val scrollState = rememberScrollState()
    // The scope belongs to CyvoNor's composition, so coroutines the content launches with it are
    // cancelled when CyvoNor leaves composition, not when the sheet closes.
    val coroutineScope = rememberCoroutineScope()

    // When isOpen is false, nothing from the sheet is composed, and its content and any state
    // created inside it are dropped.
    if (sheetUiState.isOpen) {
        // The sheet has a fixed 650.dp height. onDismiss goes both here and to the content, so
        // closing from either place reports through the same callback.
        BottomSheetCustom(
            modifier = Modifier
                .height(650.dp),
            onDismiss = { onDismiss() },
            title = stringResource(id = 2132018411)
        ) { hideSheet, sheetValue ->

            CyvoNorContent(
                selectedList,
                scrollState,
                selectedTab,
                tagTabsList,
                coroutineScope,
                removeAllTags,
                onDismiss,
                addTags
            )(hideSheet, sheetValue)

        }
    }

}

/**
 * A full-width add pill. When disabled, its background is the theme primary at 0.4 alpha, about
 * 40% opacity, instead of full primary.
 */
@Composable
fun AddAllButton(
    enabled: Boolean,
    addTags: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = if (enabled) MaterialTheme.getThemeColors().primary else MaterialTheme.getThemeColors().primary.copy(
                    alpha = 0.4f
                ),
                shape = RoundedCornerShape(16.dp)
            )
            // Only reacts while enabled
            .clickable { if (enabled) addTags() }
            .padding(top = 16.dp, bottom = 16.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_add),
            contentDescription = "",
            modifier = Modifier.size(14.dp),
            tint = MaterialTheme.getThemeColors().onSurface
        )
        // Puts an 8.dp gap between the 14.dp icon and the label, and the Row centres both
        // horizontally.
        Spacer(modifier = Modifier.width(8.dp))
        SemiBoldText(
            text = stringResource(id = R.string.add_all),
            fontSize = 16.sp,
            color = MaterialTheme.getThemeColors().onSurface
        )
    }
}

/**
 * Laid out and dimmed exactly like AddAllButton. It differs only in the refresh icon and the
 * update label, and it still calls a callback named addTags.
 */
@Composable
fun UpdateButton(
    enabled: Boolean,
    addTags: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = if (enabled) MaterialTheme.getThemeColors().primary else MaterialTheme.getThemeColors().primary.copy(
                    alpha = 0.4f
                ),
                shape = RoundedCornerShape(16.dp)
            )
            // Only reacts while enabled
            .clickable { if (enabled) addTags() }
            .padding(top = 16.dp, bottom = 16.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(id = R.drawable.refresh),
            contentDescription = "",
            modifier = Modifier.size(14.dp),
            tint = MaterialTheme.getThemeColors().onSurface
        )
        Spacer(modifier = Modifier.width(8.dp))
        SemiBoldText(
            text = stringResource(id = R.string.update),
            fontSize = 16.sp,
            color = MaterialTheme.getThemeColors().onSurface
        )
    }
}

/**
 * Unlike the other two buttons, this one has a fixed width of 144.dp. When enabled, it uses the
 * clearBackground color with muted icon and text. When disabled, it falls back to the same dimmed
 * primary as the others, with onSurface content.
 */
@Composable
fun ClearAllButton(
    enabled: Boolean,
    clearTags: () -> Unit
) {
    Row(
        modifier = Modifier
            .width(144.dp)
            .background(
                color = if (enabled) MaterialTheme.getThemeColors().clearBackground else MaterialTheme.getThemeColors().primary.copy(
                    alpha = 0.4f
                ),
                shape = RoundedCornerShape(16.dp)
            )
            // Only reacts while enabled
            .clickable { if (enabled) clearTags() }
            .padding(top = 16.dp, bottom = 16.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_cross),
            contentDescription = "",
            modifier = Modifier.size(14.dp),
            tint = if (enabled) MaterialTheme.getThemeColors().muted else MaterialTheme.getThemeColors().onSurface
        )
        Spacer(modifier = Modifier.width(8.dp))
        SemiBoldText(
            text = stringResource(id = R.string.clear),
            fontSize = 16.sp,
            color = if (enabled) MaterialTheme.getThemeColors().muted else MaterialTheme.getThemeColors().onSurface
        )
    }
}
