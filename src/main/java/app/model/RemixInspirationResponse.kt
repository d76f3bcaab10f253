package app.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * The remote "remix_inspiration" value: an object wrapping the remix home's inspiration entries.
 * RemixInspirationFetcher hands out only the items; nothing in the app reads their fields yet, so
 * they stay JSON objects.
 */
@Serializable
data class RemixInspirationResponse(val items: List<JsonObject> = emptyList())
