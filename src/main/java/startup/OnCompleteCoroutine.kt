package startup

import android.content.Context
import androidx.activity.ComponentActivity
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability

/**
 * Starts the immediate (blocking) in-app update when the store offers one that may be installed
 * that way; otherwise does nothing. The context must be the activity, or the cast throws.
 */
internal fun OnCompleteCoroutine(context: Context, appUpdateInfo: AppUpdateInfo, appUpdateManager: AppUpdateManager) {
    if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
        appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
    ) {
        appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, context as ComponentActivity, 10)
    }
}
