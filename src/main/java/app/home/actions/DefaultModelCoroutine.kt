/*
 * Updates the view model's model choice for a result specification: text generation reloads the
 * models, while ResultDefaults stores the remix model list and then selects a default.
 */
package app.home.actions

import app.result.ResultSpecification
import app.result.screen.ResultDefaults
import app.result.screen.TextGenerationSpecification
import com.valrebex.home.screens.home.viewmodel.SharedViewModel
import config.ConfigProvider

suspend fun defaultModelCoroutine(viewModel: SharedViewModel, action: ResultSpecification) {
    when (action) {
        is TextGenerationSpecification -> viewModel.reloadModels()
        is ResultDefaults -> {
            com.facebook.appevents.h_2.setModelsList(viewModel, viewModel.remixFetchers.models.invoke())
            // The default is the entry whose uniqueId equals the configured
            // img_remix_default_model value as an Int. With no match, setModel receives null.
            val defaultModel = viewModel.uiState.value.modelsList.find {
                it.uniqueId == ConfigProvider.getInstance().getLong("img_remix_default_model").toInt()
            }
            viewModel.setModel(defaultModel)
        }
    }
}
