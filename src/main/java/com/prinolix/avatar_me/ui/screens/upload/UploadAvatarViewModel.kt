/*
 * Keeps the upload screen's selection state and runs a paid avatar upload. On creation it queries
 * existing purchases through Purchases.getPurchases. In upload, the repository first creates the
 * task. Only when that succeeds does consumeAvatarPurchase fetch the purchase, consume it through
 * paymentClient and notify it, after which the new task id is sent as a Success event. Every
 * failure is sent as an Error event on uploadEventsFlow.
 */
package com.prinolix.avatar_me.ui.screens.upload

import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import billing.PaymentClientImpl
import event.Event
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import paymentresult.PaymentResult
import paymentresult.PurchaseInfo
import purchases.Purchases
import repository.AvatarMeRepositoryImpl
import uploadmodel.AvatarStyle
import uploadmodel.UploadEvent

class UploadAvatarViewModel(
    private val context: Context,
    private val repository: AvatarMeRepositoryImpl,
    private val paymentClient: PaymentClientImpl
) : ViewModel() {

    /**
     * These public mutable fields are read and written directly by the screen, and the ViewModel
     * keeps them across configuration changes.
     */
    var selectedImages: List<Uri> = emptyList()
    var maxImages: Int = 5
    var maxUploads: Int = 10
    var selectedStyle: AvatarStyle? = null
    var pendingTitle: String? = null
    var isBusy = false

    /**
     * This flow has no replay and no buffer. emit suspends until current collectors take the event
     * and drops it when none are collecting, so the screen must be collecting before an upload
     * finishes.
     */
    private val uploadEvents = MutableSharedFlow<Event<UploadEvent>>()
    val uploadEventsFlow: SharedFlow<Event<UploadEvent>> = uploadEvents

    init {
        viewModelScope.launch {
            uploadStarted()
        }
    }

    /**
     * Returns true only when the purchase query succeeds, and init discards the result.
     */
    private suspend fun uploadStarted(): Boolean {
        return when (val result = Purchases.getPurchases(paymentClient)) {
            is PaymentResult.Success -> {
                ls.a_2.a.b("Payment Get Avatars Purchases")
                true
            }

            is PaymentResult.Error -> {
                ls.a_2.a.b(result.message)
                false
            }
        }
    }

    private suspend fun upload(
        title: String?,
        style: String,
        width: Int,
        height: Int,
    ){
        ls.a_2.a.d("AvatarMeRepoTag")
        ls.a_2.a.a("upload")
        // Failure is read from the returned Result rather than from a thrown exception.
        val result = repository.loadImages(title, style, width, height, 60)
        if (result.isFailure) {

            ls.a_2.a.d("AvatarMeRepoTag")
            ls.a_2.a.a("if (result.isFailure)11")
            uploadEvents.emit(Event(UploadEvent.Error(result.exceptionOrNull()?.message ?: "Error")))
            ls.a_2.a.d("AvatarMeRepoTag")
            ls.a_2.a.a("result.isFailure")
            return
        } else {
            // The purchase is consumed only after the task exists. If consuming fails, result is
            // still a success, so exceptionOrNull is null and the event message falls back to
            // "Error".
            if (consumeAvatarPurchase()) {
                val taskId = result.getOrThrow()
                ls.a_2.a.a("Result : $taskId")
                uploadEvents.emit(Event(UploadEvent.Success(taskId)))
            }else{
                ls.a_2.a.d("AvatarMeRepoTag")
                ls.a_2.a.a(" if (!consumeAvatarPurchase())")
                uploadEvents.emit(Event(UploadEvent.Error(result.exceptionOrNull()?.message ?: "Error")))
                ls.a_2.a.b("Error : ${result.exceptionOrNull()?.message}")
            }
        }
    }

    private suspend fun consumeAvatarPurchase(): Boolean {

        val result = Purchases.getPurchases(paymentClient)
        when (result) {
            is PaymentResult.Success -> {
                ls.a_2.a.b("Payment Get Avatars Purchases")
            }

            is PaymentResult.Error -> {
                ls.a_2.a.b(result.message)
                return false
            }
        }

        // This is reached only on success, because the error branch returns. The data must be a
        // PurchaseInfo or the cast throws.
        val purchase = (result as PaymentResult.Success).data as PurchaseInfo

        when (val result1 = paymentClient.consumePurchase(purchase)) {
            is PaymentResult.Error -> {
                ls.a_2.a.b(result1.message)
                return false
            }

            is PaymentResult.Success -> {
                ls.a_2.a.b("Payment Purchases Consumed Success")
                // Called only after consumption succeeds, and before true is reported.
                paymentClient.onPurchaseConsumed(purchase)
                return true
            }
        }
    }
}
