/*
 * Provides a no-argument function object whose result depends on i. 0 builds a memory cache, and 1
 * or 2 build a disk cache under the cache directory's image_cache folder. Any other value starts
 * an asynchronous app-update check and returns Unit at once. When update info arrives, an update
 * already in progress is resumed as an immediate flow; otherwise the info and manager go to
 * OnCompleteCoroutine. Exceptions from either branch are logged rather than rethrown.
 */
package startup

import android.content.Context
import androidx.activity.ComponentActivity
import app.logging.AppLogger
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import coil.disk.DiskCache
import coil.memory.MemoryCache
import kotlin.jvm.internal.Lambda

class StartupLambda(val context: Context, val i: Int): Lambda<Any>(0), Function0<Any> {

    override fun invoke(): Any {
        return when(i){
            0 -> MemoryCache.Builder(context).build()
            // Each call builds a new cache instance; values 1 and 2 produce identical
            // configurations on the same directory.
            1 -> DiskCache.Builder().directory(context.cacheDir.resolve("image_cache")).build()
            2 -> DiskCache.Builder().directory(context.cacheDir.resolve("image_cache")).build()
            else -> {
                // A new update manager is created on every invoke for this branch.
                val appUpdateManager = AppUpdateManagerFactory.create(context)
                val appUpdateInfoTask = appUpdateManager.appUpdateInfo

                val appUpdateInfoListener : (AppUpdateInfo) -> Unit = { appUpdateInfo ->
                    if ((appUpdateInfo.updateAvailability()
                                == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS)) {
                        // If an in-app update is already running, resume the update.
                        try {
                            // Casts context to ComponentActivity; a non-activity context throws
                            // ClassCastException, which the catch below logs. The flow uses
                            // request code 10.
                            appUpdateManager.startUpdateFlowForResult(
                                appUpdateInfo,
                                AppUpdateType.IMMEDIATE,
                                context as ComponentActivity,
                                10
                            )
                        } catch (e : Exception){
                            AppLogger.e("Update Failed",e)
                        }
                    }else{
                        try{
                            OnCompleteCoroutine(
                                context = context,
                                appUpdateInfo = appUpdateInfo,
                                appUpdateManager = appUpdateManager
                            )
                        }catch (e : Exception){
                            AppLogger.e("Update Failed",e)
                        }
                    }
                }

                // Only success is handled; if fetching update info fails, nothing runs and nothing
                // is logged.
                appUpdateInfoTask.addOnSuccessListener(appUpdateInfoListener)
                // Returns Unit so this branch still yields a value of type Any.
                Unit
            }
        }
    }
}
