// Stand-in for Play Integrity's answer where it cannot be had: the served library
// (com.google.android.play:integrity) asks the Play Store app for a token, and a device or a
// Robolectric run without the Play Store gets none. There this stand-in answers instead, with a token
// that only carries the request's nonce and cloud project number (no real attestation; a real server
// would refuse it). With the Play Store present, the served library is used.
package standin.integrity

import android.content.Context
import android.content.pm.PackageManager
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.integrity.IntegrityManager
import com.google.android.play.core.integrity.IntegrityManagerFactory
import com.google.android.play.core.integrity.IntegrityTokenRequest
import com.google.android.play.core.integrity.IntegrityTokenResponse

object IntegrityClients {
    @JvmStatic
    fun create(context: Context): IntegrityManager =
        if (hasPlayStore(context)) IntegrityManagerFactory.create(context) else StandInIntegrityManager

    private fun hasPlayStore(context: Context): Boolean = try {
        context.packageManager.getPackageInfo("com.android.vending", 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    private object StandInIntegrityManager : IntegrityManager {
        override fun requestIntegrityToken(request: IntegrityTokenRequest): Task<IntegrityTokenResponse> {
            val token = "standin.${request.cloudProjectNumber()}.${request.nonce()}"
            return Tasks.forResult(object : IntegrityTokenResponse() {
                override fun token(): String = token
                override fun showDialog(activity: android.app.Activity, requestCode: Int): Task<Int> =
                    Tasks.forException(UnsupportedOperationException("The stand-in has no dialog"))
            })
        }
    }
}
