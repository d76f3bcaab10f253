package results

import app.billing.BillingResponse
import app.billing.ErrorResult
import app.billing.SuccessResult
import app.billing.model.ErrorState
import app.billing.model.PackagesUiState
import app.billing.model.SuccessState

/**
 * A billing answer as the premium dialog shows it: success carries its data, an error its
 * exception.
 */
fun BillingResponse.asUiResult(): PackagesUiState = when (this) {
    is SuccessResult -> SuccessState(data)
    is ErrorResult -> ErrorState(toException())
    else -> ErrorState(IllegalStateException(toString()))
}

fun ErrorResult.toException(): IllegalStateException = IllegalStateException("$code: $message")
