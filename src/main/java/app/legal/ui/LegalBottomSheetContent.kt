package app.legal.ui

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.lazy.items
import app.ui.dialogs.PermissionActionHandler

// Sheet content; the sheet supplies its dismiss action and its current state.
@OptIn(ExperimentalMaterial3Api::class)
fun LegalBottomSheetContent(
    legalItems: List<LegalItemModel>,
    context: Context
): @Composable (() -> Unit, SheetValue) -> Unit = { dismissLambda, _ ->
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 20.dp)
            .navigationBarsPadding(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        // app.ui.actions.ActionDispatcher kind 11 (its class holds unserved SDK code): one row
        // per legal item, keyed by its type; a row opens its link and closes the sheet.
        content = {
            items(legalItems, key = { LegalItemTextMapper(it) as Any }) { item ->
                LegalItem(item, PermissionActionHandler(context, dismissLambda, 1))
            }
        }

    )
}
