package app.drawer

import androidx.compose.runtime.Composable
import android.content.Context
import app.common.SharedAction
import app.drawer.content.ImagineNavigationDrawerContentLayout
import app.drawer.state.DrawerUiState
import app.ui.DrawerItemHandler
import com.mirator.aiart.drawer.ui.DrawerViewModel

@Composable
fun ImagineNavigationDrawerContent(
    navigationState: DrawerUiState,
    context: Context,
    viewModel: DrawerViewModel,
    onDrawerEvent: (Any?) -> Unit,
    onDismiss: () -> Unit,
    onDrawerResult: (Any?) -> Unit
) {
    // A new SharedAction and a new DrawerItemHandler are built on each recomposition, and both
    // share the same context and viewModel.
    ImagineNavigationDrawerContentLayout(
        navigationState,
        SharedAction(25, context, viewModel),
        DrawerItemHandler(onDrawerEvent, viewModel, context, onDismiss, onDrawerResult)
    )
}
