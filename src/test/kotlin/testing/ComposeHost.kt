package testing

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.pm.Signature
import android.content.pm.SigningInfo
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.runners.model.Statement
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The compose rule, behind a step that registers its host activity, which the app's manifest does not declare. */
fun withComposeHost(compose: TestRule): RuleChain = RuleChain.outerRule { base, _ ->
    object : Statement() {
        override fun evaluate() {
            val app = ApplicationProvider.getApplicationContext<Application>()
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
            base.evaluate()
        }
    }
}.around(compose)

/**
 * The app's launch rule, behind a step that gives the app's package the signing certificate an installed app has
 * on a device that is online (a network with the internet capability), and points the app's generation base URL
 * and its catalogue-picture address at the stand-in server, and its web image services at their stand-in (WebImages).
 */
fun asInstalledApp(launch: TestRule): RuleChain = RuleChain.outerRule { base, _ ->
    object : Statement() {
        override fun evaluate() {
            val app = ApplicationProvider.getApplicationContext<Application>()
            val signing = Shadow.newInstanceOf(SigningInfo::class.java)
            shadowOf(signing).setSignatures(arrayOf(Signature("30820122300d06092a864886f70d0101")))
            shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).signingInfo = signing
            val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val online = ShadowNetworkCapabilities.newInstance()
            shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
            generationServerUrl
            WebImages.server
            base.evaluate()
        }
    }
}.around(launch)
