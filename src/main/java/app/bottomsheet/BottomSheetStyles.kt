/*
 * Shows a searchable grid of styles inside a custom bottom sheet and routes each tap to selection,
 * a favourite toggle or a premium prompt. BottomSheetStyles draws the sheet only while
 * bottomSheetstyle is true. It passes the sheet state's current value down as the search query.
 * BottomSheetStylesContent filters the list by that query and lays the matches out three per row.
 * It decides per item whether the style is locked for this user.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.bottomsheet

import androidx.compose.ui.draw.clip
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.height
import app.feedback.StylesSliderItemV2
import app.feedback.NoStyleItem
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.model.Style
import com.mirator.aiart.R

@Composable
fun BottomSheetStyles(
    bottomSheetstyle: Boolean,
    onDismissStyleBottomSheet: () -> Unit,
    selectStyle: (Style) -> Unit,
    toggleFavouriteStyle: (Style) -> Unit,
    selectedStyleId: Int,
    styleList: List<Style>? = null,
    isPremium: Boolean,
    premiumStyleTapped: (Style) -> Unit,
    retryLoading: () -> Unit = {},
    innerPadding: PaddingValues = WindowInsets.statusBars.asPaddingValues()
) {
    // Obtained before the flag is checked, so this call runs on every composition whether or not
    // the sheet is shown.
    val sheetState = rememberCustomSheetState()
    if (bottomSheetstyle) {
        // The search hint string doubles as the sheet title passed to BottomSheetCustom.
        val hintText = stringResource(R.string.search_styles)

        BottomSheetCustom(
            sheetState = sheetState,
            onDismiss = { onDismissStyleBottomSheet() },
            title = hintText,
            contentPadding = innerPadding,
            sheetHeaderLambda = { BottomSheetTitleContent(sheetState, retryLoading, { onDismissStyleBottomSheet() }) },
            sheetContent = { _, _ ->
                BottomSheetStylesContent(
                    styleList = styleList,
                    selectedStyleId = selectedStyleId,
                    isPremium = isPremium,
                    premiumStyleTapped = premiumStyleTapped,
                    selectStyle = selectStyle,
                    toggleFavouriteStyle = toggleFavouriteStyle,
                    searchQuery = sheetState.currentState.value as String? ?: ""
                )
            }
        )
    }
}

@Composable
fun BottomSheetStylesContent(
    styleList: List<Style>?,
    selectedStyleId: Int,
    isPremium: Boolean,
    premiumStyleTapped: (Style) -> Unit,
    selectStyle: (Style) -> Unit,
    toggleFavouriteStyle: (Style) -> Unit,
    searchQuery: String
) {
    // Only styles whose name contains the query (case-insensitive) are shown while searching
    val filtered = if (searchQuery.isNotEmpty()) {
        // For example, the query "art" keeps a style named "Pop Art"; a null list stays null here.
        styleList?.filter { it.name.contains(searchQuery, ignoreCase = true) }
    } else {
        // With an empty query the list is passed through as is, including null.
        styleList
    }

    // Side and top padding of 8dp only; the bottom gap comes from the grid's content padding.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 8.dp, end = 8.dp, top = 8.dp)
    ) {
        // Bottom content padding equals the navigation bar inset, so the last row can scroll clear
        // of the system bar.
        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            modifier = Modifier.align(Alignment.TopCenter),
            contentPadding = PaddingValues(
                bottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
            ),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            content = {
                val styles = filtered ?: emptyList()
                items(styles.size) { index ->
                    val style = styles[index]
                    // The selection is the style's incrementalId, not its grid position. A premium
                    // style tapped by a free user asks for premium instead of being selected.
                    val selected = style.incrementalId == selectedStyleId
                    // A null isPremium counts as free, and a premium user is never locked, so only
                    // premium styles seen by free users show the badge.
                    val locked = (style.isPremium ?: false) && !isPremium
                    // One modifier is shared by both cell kinds so that every cell is 125dp tall
                    // with 8dp rounded corners.
                    val cell = Modifier.height(125.dp).clip(RoundedCornerShape(8.dp))
                    // An incrementalId of 0 is drawn with NoStyleItem, which gets no lock or
                    // favourite handling at all.
                    if (style.incrementalId == 0) {
                        // "No style" is never locked and has no favourite mark.
                        NoStyleItem(
                            modifier = cell, selected = selected, label = style.name,
                            category = style.thumbnail.orEmpty(), onClick = { selectStyle(style) }
                        )
                    } else {
                        // The favourite toggle works even on locked styles; only the main tap is
                        // diverted to premiumStyleTapped.
                        StylesSliderItemV2(
                            modifier = cell, selected = selected, label = style.name,
                            category = style.thumbnail.orEmpty(), showPremium = locked,
                            isFavorite = style.isFavourite, onFavoriteClick = { toggleFavouriteStyle(style) },
                            onClick = { if (locked) premiumStyleTapped(style) else selectStyle(style) }
                        )
                    }
                }
            }
        )
    }
}
