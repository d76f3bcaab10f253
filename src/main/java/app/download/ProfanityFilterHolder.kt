package app.download

import kotlinx.serialization.json.Json

/**
 * The JSON decoder ProfanityFilterJob reads the profanity list with.
 */
class ProfanityFilterHolder(val client: Json)
