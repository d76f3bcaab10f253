/*
 * Handles a Play Core AppUpdateInfo result, with mode choosing the branch. Mode 0 forces an
 * immediate update only for the version named in remote config and otherwise emits view states
 * through the jobs; other modes resume an update already in progress.
 */
package app.imagine.ui

import androidx.lifecycle.lifecycleScope
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.mirator.aiart.ui.activity.ImagineActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.launch
import app.logging.AdDebug
import app.logging.AppLogger

class UpdateResponseHandler(
    private val updateManager: AppUpdateManager,
    private val activity: ImagineActivity,
    private val mode: Int
) : (AppUpdateInfo) -> Unit {

    override fun invoke(updateResult: AppUpdateInfo) {
        // Mode 0 handles statuses 1 and 2; any other mode only acts on status 3
        when (mode) {
            0 -> {
                when (updateResult.updateAvailability()) {
                    2 -> {
                        AppLogger.tag("UpdateResponse")
                        updateResult.availableVersionCode().toString()
                        AdDebug.log()
                        val versionCode = FirebaseRemoteConfig.getInstance().getLong("force_update_version_code")
                        // For example, with force_update_version_code 42 and an available version
                        // code of 42, the immediate flow starts; with 43, ErrorViewState is
                        // emitted instead.
                        if (versionCode == updateResult.availableVersionCode().toLong()) {
                            updateManager.startUpdateFlowForResult(updateResult, AppUpdateType.IMMEDIATE, activity, 10)
                        } else {
                            // The job is launched in the lifecycle scope because emit suspends and
                            // this callback does not, and the launch ends when that scope is
                            // cancelled.
                            activity.lifecycleScope.launch { ActivityStartJob(activity).invoke(this) }
                        }
                    }

                    1 -> {
                        activity.lifecycleScope.launch { ConditionalActivityStartJob(activity).invoke(this) }
                    }
                }
            }

            else -> {
                // Status 3 is Play Core's developer-triggered update in progress, so this restarts
                // the immediate flow for an update that is already running.
                if (updateResult.updateAvailability() == 3) {
                    updateManager.startUpdateFlowForResult(updateResult, AppUpdateType.IMMEDIATE, activity, 10)
                }
            }
        }
    }
}
