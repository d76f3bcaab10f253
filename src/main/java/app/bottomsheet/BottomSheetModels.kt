package app.bottomsheet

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
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.mirator.aiart.R
import app.home.components.ModelItem
import app.model.Model
import app.theme.appColors

@ExperimentalMaterial3Api
@Composable
fun BottomSheetModels(
    visible: Boolean,
    onDismissModelBottomSheet: () -> Unit,
    selectModel: (Model) -> Unit,
    selectedIndex: Int?,
    items: List<Model>? = null,
    enabled: Boolean,
    premiumModelTapped: (Model) -> Unit,
    contentPadding: PaddingValues = WindowInsets.statusBars.asPaddingValues()
) {

    // Obtained before the visibility check, so this call happens on every composition whether or
    // not the sheet is shown.
    val modelsSheetState = rememberCustomSheetState()

    // The sheet is composed only while visible is true. Dismissal only reports through
    // onDismissModelBottomSheet, so the caller must set visible to false itself.
    if (visible) {
        BottomSheetCustom(
            sheetState = modelsSheetState,
            onDismissRequest = { onDismissModelBottomSheet() },
            title = stringResource(R.string.sheet_models_title),
            showDragHandle = false,
            showFooterDivider = true,
            contentPadding = contentPadding,
            ) {

                BottomSheetModelsContent(
                    items = items,
                    selectedIndex = selectedIndex,
                    enabled = enabled,
                    premiumModelTapped = premiumModelTapped,
                    selectModel = selectModel,
                    searchQuery = modelsSheetState.searchQuery,
                )

        }
    }
}

/**
 * Null items produce an empty grid. selected compares selectedIndex with the position in the list
 * passed in here; a null selectedIndex marks no card.
 */
private fun GridContentBuilder(
    items: List<Model>?,
    selectedIndex: Int?,
    enabled: Boolean,
    selectModel: (Model) -> Unit,
    premiumModelTapped: (Model) -> Unit,
): LazyGridScope.() -> Unit = {
    itemsIndexed(items ?: emptyList()) { index, model ->

        ModelItem(
            isSelected = selectedIndex == index,
            isAvailable = true,
            title = model.name,
            imageName = model.thumbnail,
            showPremium = model.isPremium == true && !enabled,
            onClick = {
                if (model.isPremium == true && !enabled) {
                    // Premium models go here only when enabled is false. When enabled is true, a
                    // premium model is selected like any other.
                    premiumModelTapped(model)
                } else {
                    selectModel(model)
                }
            }
        )
    }
}

@Composable
fun BottomSheetModelsContent(
    items: List<Model>?,
    selectedIndex: Int?,
    enabled: Boolean,
    premiumModelTapped: (Model) -> Unit,
    selectModel: (Model) -> Unit,
    searchQuery: String,

) {
    // The search is a case-insensitive substring match on name, not displayName. An empty query
    // shows every item, and null items stay null.
    val searchItems = if (searchQuery.isNotEmpty()) {
        items?.filter { it.name.contains(searchQuery, ignoreCase = true) }
    } else items

    Box(modifier = Modifier.fillMaxWidth()
        .padding(start = 8.dp, top = 8.dp, end = 8.dp, bottom = 0.dp)
        ) {
        // The grid has two fixed columns. Its bottom padding equals the navigation bar inset, so
        // the last row can scroll clear of it, while the outer Box adds no bottom padding.
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            modifier = Modifier.align(Alignment.TopCenter),
            contentPadding = PaddingValues(
                bottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
            )
        ) {
            GridContentBuilder(
                searchItems, selectedIndex, enabled, selectModel, premiumModelTapped
            ).invoke(this)
        }
    }
}
