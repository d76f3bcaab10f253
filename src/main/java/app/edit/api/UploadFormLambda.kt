package app.edit.api

import io.ktor.http.HeadersBuilder as PartHeadersBuilder
import subscription.SubscriptionState

class UploadFormLambda(
    private val name: String,
    private val client: ApiSession
) : (PartHeadersBuilder) -> Unit {
    /** The callers' kind number picks no other behaviour: every request sends the same headers. */
    constructor(name: String, client: ApiSession, kind: Int) : this(name, client)

    /**
     * The subscription state is read on every run, not at construction, so later changes reach the
     * next request.
     */
    override fun invoke(headers: PartHeadersBuilder) {
        com.bumptech.glide.e_2.appendIntegrityToken(headers, name)
        com.bumptech.glide.e_2.appendPremium(headers, client.subscriptionState.current())
    }

}
