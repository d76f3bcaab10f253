package iap

import ai.prinolix.premium.ui.IAPViewModel
import app.billing.model.BillingPackages
import results.asUiResult

suspend fun iapCoroutine(viewModel: IAPViewModel) {
    viewModel.productsFlow.value = BillingPackages.DEFAULT
        .fetchProducts(viewModel.billingClient)
        .asUiResult()
}
