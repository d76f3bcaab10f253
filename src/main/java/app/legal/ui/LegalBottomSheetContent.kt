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
import app.ui.actions.ActionDispatcher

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
        content = ActionDispatcher(
            legalItems,
            context,
            11,
            dismissLambda
        )

    )
}
