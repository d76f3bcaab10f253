package app.edit.api

import http.PartHeadersBuilder
import subscription.SubscriptionState

class UploadFormLambda(
    private val name: String,
    private val client: ArtApiService
) : (PartHeadersBuilder) -> Unit {
    /**
     * The subscription state is read on every run, not at construction, so later changes reach the
     * next request.
     */
    override fun invoke(headers: PartHeadersBuilder) {
        com.bumptech.glide.e_2.m0(headers, name)
        com.bumptech.glide.e_2.X(headers, (client.subscriptionState as SubscriptionState).current())
    }

}
