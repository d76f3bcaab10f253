/*
 * Holds an abstract base whose subclasses supply compare-and-set style accessors, plus a companion
 * of static helpers the rest of the program calls directly. Most helpers are independent: calendar
 * day counting, JSON builders that turn device, user and app records into strings through
 * JsonBuilder, list and Bundle conversions, argument checks, and gated logging. The JSON builders
 * share one rule: optional keys are left out entirely when their value is null. The billing helper
 * suspends the caller until a callback object resumes it, and throws if the reported outcome is
 * false. The remaining helpers cache shared objects lazily (a main-thread Handler, an image
 * loader) or build small fixed values for shaders, drawables and navigation.
 */
package analytics

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log

import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController

import com.google.android.gms.internal.ads.dg_2
import com.google.android.gms.internal.ads.lg_2
import com.google.android.gms.internal.ads.rg_2
import com.google.android.gms.internal.ads.zzftw
import com.google.android.gms.internal.play_billing.zzb

import app.continuation.ContinuationCallback
import brush.ImageResource
import brush.ResourceBrush
import errorcodes.BillingErrorCode
import exceptions.BillingException
import ads.geometry.Dimensions
import dravevel.input.FloatBufferAttrib
import shader.ShaderInput
import dravevel.input.TextureUniform
import dravevel.input.TextureValue

import kotlinx.coroutines.isActive

import java.io.IOException
import java.io.Serializable
import java.util.Arrays
import java.util.Calendar
import java.util.Collections
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Declares abstract accessors that subclasses implement; nothing in the companion calls them, so
 * the static helpers work without any subclass instance.
 */
abstract class SdkUtils {
    abstract fun addTasks(waitersField: rg_2, expect: Set<Any?>?)
    abstract fun replaceTask(taskField: lg_2, expect: lg_2?)
    abstract fun setOwner(taskField: lg_2, expect: Thread?)
    abstract fun compareAndSetState(target: zzftw, owner: dg_2, next: dg_2): Boolean
    abstract fun compareAndSetValue(target: zzftw, owner: Any, next: Any): Boolean
    abstract fun compareAndSetTask(target: zzftw, owner: lg_2, next: lg_2): Boolean
    abstract fun getState(stateField: rg_2): Int
    abstract fun getSession(completionNotifier: zzftw): dg_2
    abstract fun getTask(stateField: zzftw): lg_2
    companion object {
        /**
         * Read only by logDebug; while it stays false, logDebug returns before formatting, so its
         * arguments are never turned into strings.
         */
        @JvmField
        var debugLogging = false

        /** Counts whole days between two calendars; positive when `first` is the later one. */
        @JvmStatic
        fun daysBetween(first: Calendar, second: Calendar): Int {
            // The sign of the year difference picks the branch: 0 compares day-of-year directly,
            // and 1 or -1 walks forward from the earlier date to the later instant.
            val signum = Integer.signum(first.get(Calendar.YEAR) - second.get(Calendar.YEAR))
            val cursor: Calendar
            val endMillis: Long
            if (signum != -1) {
                if (signum != 1) {
                    // Same year: plain day-of-year subtraction that ignores time of day, e.g. day
                    // 60 minus day 1 gives 59.
                    return first.get(Calendar.DAY_OF_YEAR) - second.get(Calendar.DAY_OF_YEAR)
                }
                // The cursor is a copy of the later calendar moved back to the earlier calendar's
                // year, month and day, so it keeps the later one's time of day and each one-day
                // step can land exactly on endMillis.
                cursor = first.clone() as Calendar
                cursor.set(second.get(Calendar.YEAR), second.get(Calendar.MONTH), second.get(Calendar.DAY_OF_MONTH))
                endMillis = first.timeInMillis
            } else {
                cursor = second.clone() as Calendar
                cursor.set(first.get(Calendar.YEAR), first.get(Calendar.MONTH), first.get(Calendar.DAY_OF_MONTH))
                endMillis = second.timeInMillis
            }
            var days = 0
            // Linear in the gap: one iteration per day, e.g. a later date two days into the
            // following year stops after two steps and yields 2.
            while (cursor.timeInMillis < endMillis) {
                cursor.add(Calendar.DAY_OF_MONTH, 1)
                days++
            }
            // Here signum is only 1 or -1, because 0 returned above, so a first calendar that is
            // earlier gives a negative count.
            return if (signum <= 0) -days else days
        }

        /** Returns null for a null or empty string, otherwise the string itself. */
        @JvmStatic
        fun emptyToNull(value: String?): String? {
            return if (value == null || value.length == 0) null else value
        }

        /** Serializes the device description as a JSON object. */
        @JvmStatic
        fun deviceInfoToJson(info: DeviceInfo): String {
            // The first ten keys are written on every call, whatever stringValue does with a null
            // value; every key from display_d on is written only when its value is non-null.
            val json = JsonBuilder()
            json.beginObject()
            json.name("sdk")
            json.stringValue(info.sdkVersion)
            json.name("os_name")
            json.stringValue(info.osName)
            json.name("os_ver")
            json.stringValue(info.osVersion)
            json.name("device_id")
            json.stringValue(info.deviceId)
            json.name("device_maker")
            json.stringValue(info.deviceMaker)
            json.name("device_model")
            json.stringValue(info.deviceModel)
            json.name("pkg_id")
            json.stringValue(info.packageId)
            json.name("pkg_sign")
            json.stringValue(info.packageSignature)
            json.name("locale")
            json.stringValue(info.locale)
            json.name("timezone")
            json.stringValue(info.timezone)
            val displayDensity = info.displayDensity
            if (displayDensity != null) {
                json.name("display_d")
                json.numberValue(displayDensity)
            }
            val displayWidth = info.displayWidth
            if (displayWidth != null) {
                json.name("display_w")
                json.numberValue(displayWidth)
            }
            val displayHeight = info.displayHeight
            if (displayHeight != null) {
                json.name("display_h")
                json.numberValue(displayHeight)
            }
            val macAddress = info.macAddress
            if (macAddress != null) {
                json.name("mac")
                json.stringValue(macAddress)
            }
            val simCountry = info.simCountry
            if (simCountry != null) {
                json.name("country_sim")
                json.stringValue(simCountry)
            }
            val networkCountry = info.networkCountry
            if (networkCountry != null) {
                json.name("country_net")
                json.stringValue(networkCountry)
            }
            val imei = info.imei
            if (imei != null) {
                json.name("imei")
                json.stringValue(imei)
            }
            val androidId = info.androidId
            if (androidId != null) {
                json.name("android_id")
                json.stringValue(androidId)
            }
            json.endObject()
            return json.toString()
        }

        /**
         * Serializes the user profile as a JSON object. When the profile has no advertising id,
         * the cached one is used if the settings name the default store.
         */
        @JvmStatic
        fun userProfileToJson(profile: UserProfile, settings: AppSettings?): String {
            // The keys are written in a fixed order: scalar profile fields, a push array, nested
            // session and purchase objects, then user fields, tags and the opt-out flag.
            val json = JsonBuilder()
            json.beginObject()
            if (profile.installed != null) {
                json.name("installed")
                json.numberValue(profile.installed)
            }
            val referrer = profile.referrer
            if (referrer != null) {
                json.name("referrer")
                json.stringValue(referrer)
            }
            // The profile's own id takes precedence; idfa_optout is written only next to an id and
            // only when the opt-out flag is true, so a null flag counts as not opted out.
            val advertisingId = profile.advertisingId
            if (advertisingId != null) {
                json.name("idfa")
                json.stringValue(advertisingId)
                val advertisingOptOut = profile.advertisingOptOut
                if (advertisingOptOut != null && advertisingOptOut) {
                    json.name("idfa_optout")
                    json.longValue(1L)
                }
            } else if (settings != null) {
                val storeName = settings.storeName
                if (storeName != null && SdkConstants.DEFAULT_STORE == storeName) {
                    val cachedId = AdvertisingIdProvider.advertisingId
                    if (cachedId != null) {
                        json.name("idfa")
                        json.stringValue(cachedId)
                        if (AdvertisingIdProvider.isOptedOut) {
                            json.name("idfa_optout")
                            json.longValue(1L)
                        }
                    }
                }
            }
            val weeklyFrequency = profile.weeklyFrequency
            if (weeklyFrequency != null) {
                json.name("fq7")
                // Frequencies are clamped to at least 1, so 0 or -3 are written as 1 while 5 stays
                // 5; a null frequency omits the key.
                json.longValue(Math.max(weeklyFrequency, 1).toLong())
            }
            val monthlyFrequency = profile.monthlyFrequency
            if (monthlyFrequency != null) {
                json.name("fq30")
                json.longValue(Math.max(monthlyFrequency, 1).toLong())
            }
            val pushRegistrations = profile.pushRegistrations
            val size = pushRegistrations.size
            // The push array is written straight through the underlying writer, with its
            // IOExceptions routed to rethrowUnchecked.
            val writer = json.writer
            if (size > 0) {
                // Only registrations that have a token contribute their name, and when none do the
                // push key is omitted rather than written as an empty array.
                val names = ArrayList<String>(pushRegistrations.size)
                for (registration in pushRegistrations as List<PushRegistration>) {
                    if (registration.token != null) {
                        names.add(registration.name)
                    }
                }
                if (!names.isEmpty()) {
                    json.name("push")
                    try {
                        writer.beginArray()
                    } catch (e: IOException) {
                        rethrowUnchecked(e)
                    }
                    for (name in names) {
                        json.stringValue(name)
                    }
                    try {
                        // Closes the array opened by beginArray above, passing both the empty and
                        // non-empty array scopes and the closing bracket.
                        writer.closeScope(WriterScope.EMPTY_ARRAY, WriterScope.NONEMPTY_ARRAY, "]")
                    } catch (e: IOException) {
                        rethrowUnchecked(e)
                    }
                }
            }
            // The session object is always present; with all four fields null it is written as an
            // empty object, and the purchase object below behaves the same way.
            json.name("session")
            json.beginObject()
            val sessionCount = profile.sessionCount
            if (sessionCount != null) {
                json.name("total_count")
                json.numberValue(sessionCount)
            }
            val sessionTotalLength = profile.sessionTotalLength
            if (sessionTotalLength != null) {
                json.name("total_length")
                json.numberValue(sessionTotalLength)
            }
            val lastSessionAt = profile.lastSessionAt
            if (lastSessionAt != null) {
                json.name("last_at")
                json.numberValue(lastSessionAt)
            }
            val lastSessionLength = profile.lastSessionLength
            if (lastSessionLength != null) {
                json.name("last_length")
                json.numberValue(lastSessionLength)
            }
            json.endObject()
            json.name("purchase")
            json.beginObject()
            val currency = profile.currency
            if (currency != null) {
                json.name("currency")
                json.stringValue(currency)
            }
            val purchaseCount = profile.purchaseCount
            if (purchaseCount != null) {
                json.name("total_count")
                json.numberValue(purchaseCount)
            }
            val purchaseTotalPrice = profile.purchaseTotalPrice
            if (purchaseTotalPrice != null) {
                json.name("total_price")
                json.numberValue(purchaseTotalPrice)
            }
            val lastPurchaseAt = profile.lastPurchaseAt
            if (lastPurchaseAt != null) {
                json.name("last_at")
                json.numberValue(lastPurchaseAt)
            }
            val lastPurchasePrice = profile.lastPurchasePrice
            if (lastPurchasePrice != null) {
                json.name("last_price")
                json.numberValue(lastPurchasePrice)
            }
            json.endObject()
            val userId = profile.userId
            if (userId != null) {
                json.name("user_id")
                json.stringValue(userId)
            }
            val userLevel = profile.userLevel
            if (userLevel != null) {
                json.name("user_level")
                json.numberValue(userLevel)
            }
            val friendCount = profile.friendCount
            if (friendCount != null) {
                json.name("friend_count")
                json.numberValue(friendCount)
            }
            val userVariable1 = profile.userVariable1
            if (userVariable1 != null) {
                json.name("uv1")
                json.stringValue(userVariable1)
            }
            val userVariable2 = profile.userVariable2
            if (userVariable2 != null) {
                json.name("uv2")
                json.stringValue(userVariable2)
            }
            val userVariable3 = profile.userVariable3
            if (userVariable3 != null) {
                json.name("uv3")
                json.stringValue(userVariable3)
            }
            val userVariable4 = profile.userVariable4
            if (userVariable4 != null) {
                json.name("uv4")
                json.stringValue(userVariable4)
            }
            val userVariable5 = profile.userVariable5
            if (userVariable5 != null) {
                json.name("uv5")
                json.stringValue(userVariable5)
            }
            // Tags are written only when the collection is non-empty, through the writer's
            // writeList.
            val tags = profile.tags
            if (tags.size > 0) {
                json.name("tags")
                try {
                    writer.writeList(tags)
                } catch (e: IOException) {
                    rethrowUnchecked(e)
                }
            }
            // Comparing with true treats both null and false as not opted out.
            if (true == profile.pushOptOut) {
                json.name("push_optout")
                json.longValue(1L)
            }
            json.endObject()
            return json.toString()
        }

        /** Serializes the app version details as a JSON object. */
        @JvmStatic
        fun appInfoToJson(info: AppVersionInfo): String {
            // All four keys are optional, so an info object with only nulls serializes as an empty
            // JSON object.
            val json = JsonBuilder()
            json.beginObject()
            if (info.packageVersion != null) {
                json.name("pkg_ver")
                json.stringValue(info.packageVersion)
            }
            val packageRevision = info.packageRevision
            if (packageRevision != null) {
                json.name("pkg_rev")
                json.numberValue(packageRevision)
            }
            val installer = info.installer
            if (installer != null) {
                json.name("installer")
                json.stringValue(installer)
            }
            val store = info.store
            if (store != null) {
                json.name("store")
                json.stringValue(store)
            }
            json.endObject()
            return json.toString()
        }

        @JvmStatic
        fun typeName(type: PayloadType): String {
            // The mapping depends on the declaration order of PayloadType constants: reordering
            // them changes the names produced, and any ordinal of 4 or more throws.
            return when (type.ordinal) {
                0 -> "app"
                1 -> "campaign"
                2 -> "custom"
                3 -> "usages"
                else -> throw RuntimeException()
            }
        }

        @JvmStatic
        fun toBundleList(list: Collection<w8.i_2>): ArrayList<Bundle> {
            // Pre-sized to the collection size and filled in iteration order, one toBundle call
            // per element.
            val bundleList = ArrayList<Bundle>(list.size)
            for (item in list)
                bundleList.add(item.toBundle())
            return bundleList
        }

        /**
         * Returns an immutable copy of the wrapped list, or the list itself when it is already
         * empty or immutable.
         *
         * @throws NullPointerException if the wrapper is null
         * @throws IllegalArgumentException if the list contains null values
         */
        @JvmStatic
        fun <T> immutableCopy(paramName: String, paramValue: ListWrapper<T>?): List<T> {

            // Only the wrapper is checked here; a null element inside the list is caught after
            // copying.
            if (paramValue == null) throw NullPointerException("$paramName == null")

            val list = paramValue.list

            // The empty-list test is by identity against the shared Collections.emptyList
            // instance, so that singleton and existing StandardResultSpec lists are returned
            // unchanged, while any other list, even an empty one, is copied.
            if (list !== Collections.emptyList<Any>() && list !is StandardResultSpec<*>) {

                val copy = StandardResultSpec(list)

                // The null check runs on the copy, so a source list holding a null is rejected
                // before the copy can escape.
                if ((copy as List<Any?>).contains(null)) throw IllegalArgumentException("$paramName.contains(null)")

                return copy

            }

            return list
        }

        /**
         * The JSON builders above pass writer IOExceptions here; the method ends by throwing a
         * RuntimeException that wraps the cause.
         */
        @JvmStatic fun rethrowUnchecked(cause: Exception) {

            if (Error::class.java.isInstance(cause)) {

                try { throw Error::class.java.cast(cause) } catch (e: Throwable) { e.printStackTrace() }

            }

            if (RuntimeException::class.java.isInstance(cause)) {

                try { throw RuntimeException::class.java.cast(cause) } catch (e: Throwable) { e.printStackTrace() }

            }

            throw RuntimeException(cause)

        }


        @JvmStatic
        fun checkNotEmpty(reference: String?, errorMessage: String) {

            // TextUtils.isEmpty is true for both null and an empty string, so either one throws
            // with the caller's message.
            if (TextUtils.isEmpty(reference)) {

                throw IllegalArgumentException(errorMessage)

            }

        }


        @JvmStatic
        fun logDebug(format: String, vararg args: Any?) {

            // Returning before String.format means formatting costs nothing while logging is off.
            if (!debugLogging) {

                return

            }

            // String.format uses the default locale, and a format that does not match args throws
            // here rather than being logged.
            val message = String.format(format, *args)

            if (message != null) {

                // Messages go out at ERROR priority under a fixed tag, even though the method is
                // gated as debug output.
                Log.println(Log.ERROR, "Tapjoy", message)

            }

        }

        /**

         * Removes the first `k` elements of list `l`.

         * @exception IndexOutOfBoundsException if `k` is not valid for list `l`

         */

        @JvmStatic
        fun removeFirst(l: MutableList<Any>, k: Int) {

            var count = k

            // A negative k is rejected up front; k of 0 falls through both branches and leaves the
            // list untouched.
            if (count < 0) throw IndexOutOfBoundsException()

            if (count > 0) {

                var size = l.size

                if (count > size) throw IndexOutOfBoundsException()

                // Removing every element is done with one clear call instead of k single removals.
                if (count == size) {

                    l.clear()

                    return

                }

                // Otherwise removes index 0 k times, e.g. a five-element list with k = 2 keeps its
                // last three elements.
                while (count-- > 0)

                    l.removeAt(0)

            }

        }

        /**

         * Throws an exception naming every field whose value is null.

         * @param fields field values to validate, alternating value and human-readable field name

         */

        @JvmStatic
        fun throwIfMissingFields(vararg fields: Any?) {

            // Arguments are read in pairs: a value at each even index and its display name at the
            // next odd index.
            var missing = StringBuilder()

            var plural = ""

            for (i in 0..fields.size - 1 step 2)

                if (fields[i] == null) {

                    // The plural suffix switches on only when a second null is found, so two
                    // missing fields give "Required fields not set:" followed by each name on its
                    // own indented line.
                    if (missing.length > 0) plural = "s"

                    missing.append("\n  ").append(fields[i + 1].toString())

                }

            // The method throws on every call, including when no value was null, in which case the
            // message lists no names.
            throw IllegalStateException("Required field" + plural + " not set:" + missing)

        }

        /** Connects the billing client; throws if the connection cannot be established. */
        @JvmStatic
        suspend fun connectBillingService(billingClient: u3.d_2) {
            // Returns at once when b() already reports true, without suspending.
            if (billingClient.b()) {
                return
            }
            // The coroutine resumes with whatever Boolean the ContinuationCallback delivers after
            // one of its b calls; each early return below only returns after passing the listener
            // a result.
            val connected = suspendCoroutine<Boolean> { continuation ->

                val listener = ContinuationCallback( continuation )

                // b() is checked again inside the suspended block; a true result is logged,
                // reported through f, and passed to the listener.
                if (billingClient.b()) {

                    zzb.d("BillingClient", "Service connection is valid. No need to re-initialize.")

                    billingClient.f.A( tr.f_2.A( 6 ) )

                    listener.b( u3.u_2.k )

                    return@suspendCoroutine

                }

                // A state of 1 or 3 in a is reported as an error through f and the listener
                // without starting another bind.
                when (billingClient.a) {

                    1 -> {

                        zzb.e("BillingClient", "Client is already in the process of connecting to billing service.")

                        val notReady = u3.u_2.d

                        billingClient.f.z( tr.f_2.z(37, 6, notReady) )

                        listener.b(notReady)

                        return@suspendCoroutine

                    }

                    3 -> {

                        zzb.e("BillingClient", "Client was already closed and can't be reused. Please create another instance.")

                        val closed = u3.u_2.l

                        billingClient.f.z( tr.f_2.z(38, 6, closed) )

                        listener.b(closed)

                        return@suspendCoroutine

                    }

                }

                // a is set to 1 before registering and binding, and every failure path below
                // resets it to 0.
                billingClient.a = 1

                val broadcastManager = billingClient.d
                val intentFilter = IntentFilter("com.android.vending.billing.PURCHASES_UPDATED")

                intentFilter.addAction("com.android.vending.billing.ALTERNATIVE_BILLING")

                val receiverState = broadcastManager.e_4 as u3.w_2

                val context = broadcastManager.d as Context

                // The flag c keeps the receiver from being registered more than once across
                // repeated calls.
                if (!receiverState.c) {

                    context.registerReceiver(receiverState.d.e_4 as u3.w_2, intentFilter)

                    receiverState.c = true

                }

                zzb.d("BillingClient", "Starting in-app billing setup.")

                // h holds the listener and is the connection object passed to bindService, so on
                // the success path it, not this block, delivers the result.
                billingClient.h = u3.t_2(billingClient, listener)

                val service = Intent("com.android.vending.billing.InAppBillingService.BIND")

                service.setPackage("com.android.vending")

                // Only the first resolved service is considered, and a bind happens only when its
                // package matches the requested package and it has a class name.
                val intentServices = billingClient.e.getPackageManager().queryIntentServices(service, 0)

                // Each failure branch picks its own code, passed to f.z below; the initial 1 is
                // kept only when a match was found but it had no serviceInfo.
                var errorResponse = 1

                if (intentServices != null && !intentServices.isEmpty()) {

                    val serviceInfo = intentServices[0].serviceInfo

                    if (serviceInfo != null) {

                        val packageName = serviceInfo.packageName

                        val className = serviceInfo.name

                        if ("com.android.vending" == packageName && className != null) {

                            val component = ComponentName(packageName, className)

                            val explicitServiceIntent = Intent(service)

                            explicitServiceIntent.setComponent(component)

                            explicitServiceIntent.putExtra("playBillingLibraryVersion", billingClient.b)

                            // On a successful bind the block returns without calling the listener,
                            // leaving the connection object h to resume the coroutine.
                            if (billingClient.e.bindService(explicitServiceIntent, billingClient.h, 1)) {

                                zzb.d("BillingClient", "Service was bonded successfully.")

                                return@suspendCoroutine

                            }

                            zzb.e("BillingClient", "Connection to Billing service is blocked.")

                            errorResponse = 39

                        } else {

                            zzb.e("BillingClient", "The device doesn't have valid Play Store.")

                            errorResponse = 40

                        }

                    }

                } else {

                    errorResponse = 41

                }

                billingClient.a = 0

                zzb.d("BillingClient", "Billing service unavailable on device.")

                val wrapper = u3.u_2.c

                billingClient.f.z( tr.f_2.z(errorResponse, 6, wrapper) )

                listener.b(wrapper)

                return@suspendCoroutine

            }
            // A false outcome from any path becomes a BillingException with SERVICE_DISCONNECTED.
            if (!connected) {
                throw BillingException(BillingErrorCode.SERVICE_DISCONNECTED, "Failed to connect")
            }

        }
        @JvmStatic
        fun isResultOk(result: u3.j_2): Boolean {
            // A result counts as OK only when its d field is exactly 0.
            return result.d ==  0
        }
        @JvmStatic
        fun <T : Serializable> resumeIfAttached(value: T,
                                                cont: Continuation<T>) {
            // CoroutineContext.isActive is true when the context has no Job, so only a
            // continuation whose Job is no longer active is skipped and left unresumed.
            if (cont.context.isActive) {
                cont.resume(value)
            }
        }
        /**
         * Lazily filled by getMainHandler and then reused by every later call.
         */
        @JvmField
        var sMainHandler: Handler? = null

        /**
         * The companion-level lock makes the check and create step atomic, so concurrent first
         * calls share one Handler bound to the main Looper.
         */
        @JvmStatic
        @Synchronized
        fun getMainHandler(): Handler {
            var h = SdkUtils.sMainHandler

            if (h ==  null) {

                h = Handler(Looper.getMainLooper())

                SdkUtils.sMainHandler = h

            }

            return h

        }

        /**
         * Both null gives true and exactly one null gives false; otherwise the result is
         * a.equals(b).
         */
        @JvmStatic
        fun equalsNullable(a: Serializable?, b: Serializable?) =
            a  ===  b || (a!=null && a.equals(b))

        /**
         * Creates a list wrapper backed by an empty list.
         */
        @JvmStatic
        fun <T> emptyImmutableList(): ListWrapper<T> =
                ListWrapper<T>(Collections.emptyList())

        /** Throws a parse exception with `message` if `value` is false.  */
        @JvmStatic
        @Throws(w8.s1_2::class)
        fun checkOrThrow(message: String, value: Boolean) {
            // On false it throws the exception built by w8.s1_2.a with the message and null; on
            // true it does nothing.
            if (!value) {
                throw w8.s1_2.a(message, null)
            }
        }

        /**
         * Returns true if the two given objects are equal.
         *
         *
         * @param a A java object, possibly null.
         * @param b A java object, possibly null.
         * @return true if a and b are the same or equal (using a.equals(b)).
         */
        @JvmStatic
        fun objectsEqual(a: Any?, b: Any?): Boolean {
            // The same rule as equalsNullable, for any objects: identical references, or a
            // non-null a whose equals accepts b.
            return a  ===  b || (a != null && a!!.equals(b))
        }

        /** Restores each bundle with `factory` and collects the results into an immutable list. */
        @JvmStatic
        fun <T : w8.i_2> fromBundles(
            factory: w8.h_2<T>, data: ArrayList<Bundle?>
        ): com.google.common.collect.p1_2<T> {
            com.google.common.collect.p0_2.d
            com.bumptech.glide.c_2.c(4, "initialCapacity")
            // Elements are collected in a growable array that starts with room for four, and is
            // resized with the capacity from u whenever the next element would not fit.
            var elements = arrayOfNulls<Any>(4)
            var index = 0
            var count = 0
            while (index < data.size) {
                // A null bundle or a null result from factory.fromBundle throws a
                // NullPointerException and aborts the whole conversion.
                val bundle = data[index]!!
                val item = factory.fromBundle(bundle)!!
                val newCount = count + 1
                if (elements.size < newCount) {
                    elements = Arrays.copyOf(elements, com.bumptech.glide.d_2.u(elements.size, newCount))
                }
                elements[count] = item
                index++
                count = newCount
            }
            // Only the first count slots are used to build the result, so unused capacity is
            // ignored.
            return com.google.common.collect.p0_2.s(count, elements)
        }
        @JvmStatic
        @Composable
        @ReadOnlyComposable
        fun currentImageLoader(
                local: ProvidableCompositionLocal<i1.g_2?>,
        ): i1.g_2 {
            // A value provided through the composition local wins; otherwise one shared loader is
            // created lazily.
            var value = local.current

            if (value ==  null) {

                val context = LocalContext.current

                // Double-checked: the shared field is read without the lock, then again under the
                // lock on y4.f_2.g, so concurrent first compositions build only one loader.
                value = y4.f_2.h_4 ?: synchronized( y4.f_2.g ) {

                    y4.f_2.h_4 ?: run {

                        context.applicationContext

                        // The loader is built from the composition's current Context and kept in
                        // y4.f_2.h_4 for all later calls.
                        val loader = i1.f_2(context).a()

                        y4.f_2.h_4 = loader

                        loader

                    }

                }

            }

            return value

        }
        @JvmStatic
        fun createDefaultShaderInputs(): ArrayList<ShaderInput> {
            // A new list is returned on each call: two float buffer attributes and three texture
            // uniforms whose second TextureValue argument runs 0, 1, 2 in order.
            return arrayListOf<ShaderInput>(
                FloatBufferAttrib("position"),
                FloatBufferAttrib("inputTextureCoordinate"),
                TextureUniform("inputImageTexture", TextureValue(-1, 0)),
                TextureUniform("inputImageTexture2", TextureValue(-1, 1)),
                TextureUniform("inputImageTexture3", TextureValue(-1, 2))
            )
        }
        @JvmStatic
        fun toSize(res: ResourceBrush): Dimensions {
            // Only ImageResource is supported and its size comes from its bitmap's width and
            // height; any other ResourceBrush throws NoWhenBranchMatchedException.
            return when (res) {
                is ImageResource -> {
                    res.bitmap.run { Dimensions(width, height) }
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
        @JvmStatic
        fun getDrawableOrThrow(resId: Int, context: Context): Drawable {
            // A missing drawable becomes an IllegalStateException that names the resource id.
            return AppCompatResources.getDrawable(context, resId) ?: error("Invalid resource ID: $resId")
        }
        @JvmStatic
        fun NavHostController.navigateTo(route: String) {
            // With launchSingleTop, navigating to a route that is already at the top of the back
            // stack does not push a second copy of it.
            navigate(route) {
                launchSingleTop = true
            }
        }
    }
}
