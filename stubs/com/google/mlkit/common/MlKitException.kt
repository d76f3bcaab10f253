// Stand-in for ML Kit's MlKitException (com.google.mlkit:common), which is not served here: a
// message with ML Kit's error code (3 invalid argument, 14 unavailable ...).
package com.google.mlkit.common

open class MlKitException(message: String, val errorCode: Int) : Exception(message)
