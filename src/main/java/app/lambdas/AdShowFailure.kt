package app.lambdas

import com.microsoft.clarity.models.telemetry.ErrorType

/** Reports a failure of a web view injection with its kind (MultiLambda case 0 calls onError). */
class AdShowFailure(val onError: (Exception, ErrorType) -> Unit)
