/*
 * Writes request headers for text-to-image calls, always starting with appendIntegrityToken on the
 * name, then adding appendPremium with the session's current subscription state and a Style-Id
 * header in an order fixed by the constructor used.
 */
package app.edit.api

import app.image.payload.TextToImagePayload
import io.ktor.http.HeadersBuilder as PartHeadersBuilder
import subscription.SubscriptionState

class StyleFormLambda private constructor(
    private val name: String,
    private val client: ApiSession,
    private val style: TextToImagePayload,
    // true when the Style-Id header goes before the subscription header
    private val styleFirst: Boolean
) : (PartHeadersBuilder) -> Unit {

    constructor(name: String, client: ApiSession, style: TextToImagePayload) :
        this(name, client, style, false)

    /**
     * Swapping client and style in the argument list selects the style-first order;
     * GenerateRequest's call uses the other constructor.
     */
    constructor(name: String, style: TextToImagePayload, client: ApiSession) :
        this(name, client, style, true)

    override fun invoke(headers: PartHeadersBuilder) {
        com.bumptech.glide.e_2.appendIntegrityToken(headers, name)
        if (styleFirst) {
            // A null styleId adds no Style-Id header; otherwise the id's toString() text is sent.
            style.styleId?.let { headers.append("Style-Id", it.toString()) }
            com.bumptech.glide.e_2.appendPremium(headers, client.subscriptionState.current())
        } else {
            com.bumptech.glide.e_2.appendPremium(headers, client.subscriptionState.current())
            style.styleId?.let { headers.append("Style-Id", it.toString()) }
        }
    }

}
