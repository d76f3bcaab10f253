// Stand-in for Google's User Messaging Platform (com.google.android.ump:user-messaging-platform),
// which is not served here. Its consent state says the user has already given consent (OBTAINED),
// so no form needs showing; a loaded form is a placeholder that closes at once. Answers come on the
// main thread.
package com.google.android.ump

import android.app.Activity
import android.content.Context
import standin.ads.AdStandIn

/**
 * No call here ever produces a FormError, because every answer is fixed rather than fetched or
 * stored.
 */
class FormError(val errorCode: Int, val message: String)

class ConsentRequestParameters private constructor() {
    class Builder {
        /**
         * This stub ignores the under-age tag, while UMP takes it into account when deciding on
         * consent.
         */
        fun setTagForUnderAgeOfConsent(underAge: Boolean): Builder = this
        fun build(): ConsentRequestParameters = ConsentRequestParameters()
    }
}

interface ConsentInformation {
    val consentStatus: Int

    fun canRequestAds(): Boolean

    fun requestConsentInfoUpdate(
        activity: Activity,
        params: ConsentRequestParameters,
        onSuccess: OnConsentInfoUpdateSuccessListener,
        onFailure: OnConsentInfoUpdateFailureListener
    )

    fun interface OnConsentInfoUpdateSuccessListener {
        fun onConsentInfoUpdateSuccess()
    }

    fun interface OnConsentInfoUpdateFailureListener {
        fun onConsentInfoUpdateFailure(error: FormError)
    }

    object ConsentStatus {
        const val UNKNOWN = 0
        const val NOT_REQUIRED = 1
        const val REQUIRED = 2
        const val OBTAINED = 3
    }
}

interface ConsentForm {
    fun show(activity: Activity, onDismissed: OnConsentFormDismissedListener)

    fun interface OnConsentFormDismissedListener {
        fun onConsentFormDismissed(error: FormError?)
    }
}

object UserMessagingPlatform {
    private val information = object : ConsentInformation {
        override val consentStatus: Int = ConsentInformation.ConsentStatus.OBTAINED

        override fun canRequestAds(): Boolean = true

        override fun requestConsentInfoUpdate(
            activity: Activity,
            params: ConsentRequestParameters,
            onSuccess: ConsentInformation.OnConsentInfoUpdateSuccessListener,
            onFailure: ConsentInformation.OnConsentInfoUpdateFailureListener
        ) {
            // This update never calls onFailure, unlike UMP's network update, which can fail.
            AdStandIn.post { onSuccess.onConsentInfoUpdateSuccess() }
        }
    }

    fun interface OnConsentFormLoadSuccessListener {
        fun onConsentFormLoadSuccess(form: ConsentForm)
    }

    fun interface OnConsentFormLoadFailureListener {
        fun onConsentFormLoadFailure(error: FormError)
    }

    @JvmStatic
    fun getConsentInformation(context: Context): ConsentInformation = information

    @JvmStatic
    fun loadConsentForm(context: Context, onSuccess: OnConsentFormLoadSuccessListener, onFailure: OnConsentFormLoadFailureListener) {
        AdStandIn.post {
            onSuccess.onConsentFormLoadSuccess(object : ConsentForm {
                override fun show(activity: Activity, onDismissed: ConsentForm.OnConsentFormDismissedListener) {
                    AdStandIn.post { onDismissed.onConsentFormDismissed(null) }
                }
            })
        }
    }
}
