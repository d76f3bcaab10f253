/*
 * Passes the title, a copy of items and the current page list to useCases.submitPages.
 */
package app.home.actions

import com.valrebex.home.screens.home.viewmodel.SharedViewModel

internal suspend fun submitPagesJob(
    viewModel: SharedViewModel,
    title: String,
    items: List<ImagesCollection>
) {
    viewModel.useCases.submitPages(title, items.toList(), viewModel.screenConfig.value.pages.items)
}
