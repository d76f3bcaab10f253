// Stand-in for the Intercom support chat SDK (io.intercom.android:intercom-sdk), which is not used here.
// It opens no chat: what the program asks of it is kept in memory so that a run can read it back.
package io.intercom.android.sdk

import android.app.Application

enum class IntercomSpace { HelpCenter, Messages }

class Intercom private constructor() {
    /** The spaces the program asked to present, in order. */
    val presentedSpaces: MutableList<IntercomSpace> = mutableListOf()

    /** How many unidentified logins the program asked for. */
    var unidentifiedLogins = 0

    fun present(space: IntercomSpace) {
        presentedSpaces.add(space)
    }

    fun loginUnidentifiedUser(callback: Any?) {
        unidentifiedLogins++
    }

    companion object {
        private val client = Intercom()

        @JvmStatic
        fun initialize(application: Application, apiKey: String, appId: String) {
        }

        @JvmStatic
        fun client(): Intercom = client
    }
}
