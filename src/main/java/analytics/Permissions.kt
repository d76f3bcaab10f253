package analytics

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat

/**
 * Whether the permission asked for at run time is held. The tree's one Boolean permission request
 * (app.actions.CropStateCallback kind 9) asks for POST_NOTIFICATIONS on API 33 and above; below
 * that it needs no grant.
 */
object Permissions {
    fun isGranted(context: Context): Boolean =
        Build.VERSION.SDK_INT < 33 ||
            ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED
}
