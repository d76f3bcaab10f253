/*
 * Reads the JSON stored under the "profanity_list" Remote Config key and decodes it into a
 * ProfanityList with the holder's client. Malformed JSON makes decodeFromString throw, and the
 * exception goes on to the caller.
 */
package content

import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.decodeFromString
import app.download.ProfanityFilterHolder
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import model.ProfanityList

class ProfanityFilterJob(val filterHolder: ProfanityFilterHolder) {


    suspend operator fun invoke(scope: CoroutineScope): ProfanityList {
        val profanityJson = FirebaseRemoteConfig.getInstance().getString("profanity_list")
        return filterHolder.client.decodeFromString<ProfanityList>(profanityJson)

    }


}
