package content

import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.decodeFromString
import app.download.ProfanityFilterHolder
import analytics.RemoteConfig
import model.ProfanityList

class ProfanityFilterJob(val filterHolder: ProfanityFilterHolder) {


    /**
     * Malformed JSON makes decodeFromString throw, and the exception propagates to the caller.
     */
    suspend operator fun invoke(scope: CoroutineScope): ProfanityList {
        val profanityJson = RemoteConfig.getInstance().getString("profanity_list")
        return filterHolder.client.decodeFromString<ProfanityList>(profanityJson)

    }


}
