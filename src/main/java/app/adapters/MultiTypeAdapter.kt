/*
 * Implements many unrelated callback and adapter interfaces in one class, where the integer mode
 * picks the role and the single target object holds the collaborator for that role. Each interface
 * method casts target to the type it expects and forwards to it. Roles include copying a stream to
 * a file with a pooled buffer, wrapping bytes as a stream, rewinding a byte buffer, connection
 * callbacks under a shared lock, SDK initialization fan-out to listeners, ad signal callbacks,
 * crypto provider fallback, and parsing a tagged typeface record. Mode and target are set by a
 * constructor, so callers must build the instance with a target that matches the methods they will
 * call; any other cast fails at runtime.
 */
package app.adapters

import analytics.EventSink
import analytics.LogEventTask
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.os.IInterface
import android.os.ParcelFileDescriptor
import android.os.PowerManager
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import android.util.SparseArray

import callback.InitCallback
import com.bumptech.glide.load.data.DataRewinder
import com.facebook.ads.AdView
import com.facebook.ads.internal.api.AdViewParentApi
import com.google.ads.mediation.inmobi.InMobiMediationAdapter
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.internal.client.zzba
import com.google.android.gms.ads.internal.util.zzaz
import com.google.android.gms.ads.internal.util.zze
import com.google.android.gms.ads.internal.zzt
import com.google.android.gms.ads.mediation.rtb.SignalCallbacks
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.internal.a_2
import com.google.android.gms.common.api.internal.zabz
import com.google.android.gms.internal.ads.dj_2
import com.google.android.gms.internal.ads.zzbbf
import com.google.android.gms.internal.ads.zzblz
import com.google.android.gms.internal.ads.zzbpt
import com.google.android.gms.internal.ads.zzbtu
import com.google.android.gms.internal.ads.zzbzo
import com.google.android.gms.internal.ads.zzcai
import com.google.android.gms.internal.ads.zzcnj
import com.google.android.gms.internal.ads.zzcoy
import com.google.android.gms.internal.ads.zzcwa
import com.google.android.gms.internal.ads.zzdmj
import com.google.android.gms.internal.ads.zzdrw
import com.google.android.gms.internal.ads.zzdrz
import com.google.android.gms.internal.ads.zzeic
import com.google.android.gms.internal.ads.zzejl
import com.google.android.gms.internal.ads.zzeyo
import com.google.android.gms.internal.ads.zzfve
import com.google.android.gms.internal.ads.zzgek
import com.google.android.gms.internal.ads.zzgpe
import com.google.android.gms.internal.ads.zzgpm
import com.google.android.gms.internal.ads.zzgqv
import com.google.android.gms.internal.ads.zzgtn
import com.google.android.gms.internal.measurement.zzr
import com.google.android.gms.measurement.internal.zzer
import com.google.android.gms.measurement.internal.zzfu
import com.google.android.gms.measurement.internal.zzgd
import com.google.android.gms.measurement.internal.zzlh
import com.inmobi.sdk.SdkInitializationListener
import com.microsoft.clarity.models.display.typefaces.FontCoordinate
import com.microsoft.clarity.models.display.typefaces.FontStyle
import com.microsoft.clarity.models.display.typefaces.Typeface

import javax.inject.Provider as InstanceProvider
import app.data.FlowValueProcessor
import app.model.FlowValue
import io.ktor.client.statement.HttpStatement
import io.ktor.util.reflect.TypeInfo
import kotlin.reflect.typeOf
import encoding.EncodeOptions
import encoding.FileEncoder
import loader.BytesConverter
import loader.ContextLoader
import loader.Loader
import loader.LoaderFactory
import loader.LoaderRegistry
import app.logging.AppLogger
import app.logging.AdDebug as LogTree
import manager.FragmentTreeNode
import manager.HostFragment
import mediation.InitializerState
import upload.UploadRepository as ApiClient
import pool.BufferPool
import io.ktor.client.request.HttpRequestBuilder as ApiRequest
import serialization.BinaryReader
import serialization.Deserializer
import source.ValueSource

import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.nio.Buffer
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.security.Security
import java.util.Base64


/**
 * The mode codes read in the shown code are 2 (HTTP client), 9 (toString), 14 (value source), 15
 * (sparse array), 17, 19, 20, 21 and 22 (zza/zzb dispatch) and 26 (power manager); any other mode
 * takes the else branches.
 */
class MultiTypeAdapter : Deserializer, BytesConverter, FileEncoder, LoaderFactory, DataRewinder<Any>, FragmentTreeNode, AdViewParentApi,
    SdkInitializationListener, zabz, zzcai, SignalCallbacks, zzfve, zzejl, dj_2, zzr, EventSink, InstanceProvider<Any>, FlowValueProcessor {
    // Selects which role this instance plays and how [target] is interpreted.
    var mode = 0
    /**
     * Holds the single collaborator for the current role. It is null unless a constructor sets it,
     * and casting null to a non-null type throws NullPointerException.
     */
    var target: Any? = null
    /**
     * Only mode 15 gets a target here, a fresh SparseArray that clearCache empties; every other
     * mode leaves target null.
     */
    constructor(mode: Int) {
        this.mode = mode
        when (mode) {
            15 -> this.target = SparseArray<Any>()
        }
    }

    /**
     * Sets both fields as given, so the caller is responsible for pairing mode with a target of
     * the matching type.
     */
    constructor(mode: Int, target: Any?) {
        this.mode = mode
        this.target = target
    }

    /**
     * Mode 2 marks the HTTP role, and fetchString reads the client from this target.
     */
    constructor(ktorClient: ApiClient) {
        this.mode = 2
        this.target = ktorClient
    }

    /**
     * Mode 26 stores the power service, looked up through the application context so no
     * shorter-lived context is retained. The nullable cast accepts a null result from the lookup.
     */
    constructor(context: Context) {
        mode = 26
        this.target = context.applicationContext.getSystemService("power") as PowerManager?
    }

    /**
     * Same effect as the (mode, target) constructor; only the parameter order differs, which lets
     * an IInterface argument pick this overload.
     */
    constructor(ii: IInterface, mode: Int) {
        this.mode = mode
        target = ii
    }

    /**
     * Same effect as the (mode, target) constructor with the arguments swapped; the ValueSource
     * constructor delegates here with mode 14.
     */
    constructor(o: Any?, mode: Int) {
        this.mode = mode
        target = o
    }

    constructor(valueSource: ValueSource) : this(valueSource, 14)

    /**
     * Records a successful connection result and then runs a_2.i, holding d.n so the write and the
     * follow-up cannot interleave with l() or q(), which take the same lock.
     */
    override fun a(bundle: Bundle?) {
        val d = this.target as a_2
        d.n.lock()
        try {
            d.l = ConnectionResult.RESULT_SUCCESS
            a_2.i(d)
        } finally {
            d.n.unlock()
        }
    }

    /**
     * Loaders built through this adapter report InputStream as their data type.
     */
    override fun getDataClass(): Class<*> = InputStream::class.java

    /**
     * Nothing is held open between calls, so there is nothing to release.
     */
    override fun cleanup() {
    }

    /**
     * Delegates to readTypeface, which returns null unless the record carries both a name (tag 1)
     * and font data (tag 255).
     */
    @Throws(IOException::class, NoSuchAlgorithmException::class)
    override fun deserialize(reader: BinaryReader): Any? = readTypeface(reader)

    /**
     * Resets the position to 0 so the next reader sees the whole buffer from the start, and
     * returns the same buffer instance. The call goes through Buffer so it binds to the
     * Buffer.position signature.
     */
    override fun rewindAndGet(): Any {
        val buf = this.target as ByteBuffer
        (buf as Buffer).position(0)
        return buf
    }

    /**
     * Copies the input stream into the file in chunks using a byte array borrowed from the
     * BufferPool target. It returns true on success and false on IOException, and rethrows any
     * other Throwable. Every path returns the array to the pool.
     */
    override fun encode(o: Any?, file: File, options: EncodeOptions): Boolean {
        val stream = o as InputStream?
        val buffer = (target as BufferPool).get(ByteArray::class.java, 65536) as ByteArray
        // Declared outside the try so the catch blocks can close the file if opening, reading or
        // writing fails part way.
        var openedStream: OutputStream? = null
        val result = false
        try {
            val output: OutputStream = FileOutputStream(file)
            openedStream = output
            // read returns -1 at end of stream, and only the count actually read is written. For
            // example, a 100000-byte stream takes two writes: 65536 bytes, then 34464 bytes.
            while (true) {
                val read = stream!!.read(buffer)
                if (read == -1) break
                output.write(buffer, 0, read)
            }
            output.close()
            try {
                output.close()
            } catch (unused: IOException) {
            }
            (target as BufferPool).put(buffer)
            return true
        } catch (e: IOException) {
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
            }
            if (openedStream != null) {
                try {
                    openedStream.close()
                } catch (unused: IOException) {
                }
            }
            (target as BufferPool).put(buffer)
            return result
        } catch (th: Throwable) {
            if (openedStream != null) {
                try {
                    openedStream.close()
                } catch (unused2: IOException) {
                }
            }
            (target as BufferPool).put(buffer)
            throw th
        }
    }

    /**
     * ByteArrayInputStream reads straight from the given array, so later changes to bs show
     * through the stream.
     */
    override fun convert(bs: ByteArray): Any {
        return ByteArrayInputStream(bs)
    }

    /**
     * Chooses a target object from the zzgd field k by i - 1 and the two flags, then calls it
     * according to how many arguments list holds. For example, i = 2 with z1 false and z2 true
     * selects k.i, and i = 3 falls to the else branch and selects k.o.
     */
    override fun h(s: String, i: Int, z1: Boolean, list: List<*>, z2: Boolean) {
        val o: zzer
        when (i - 1) {
            0 -> {
                val k = ((target as zzfu).d as zzgd).k
                // zzgd.f(k) runs on k in every branch before a field is read from it.
                zzgd.f(k)
                o = k.p
            }
            1 -> {
                o = if (z1) {
                    val k2 = ((target as zzfu).d as zzgd).k
                    zzgd.f(k2)
                    k2.j
                } else if (!z2) {
                    val k3 = ((target as zzfu).d as zzgd).k
                    zzgd.f(k3)
                    k3.k
                } else {
                    val k4 = ((target as zzfu).d as zzgd).k
                    zzgd.f(k4)
                    k4.i
                }
            }
            3 -> {
                val k8 = ((target as zzfu).d as zzgd).k
                zzgd.f(k8)
                o = k8.q
            }
            4 -> {
                if (z1) {
                    val k5 = ((target as zzfu).d as zzgd).k
                    zzgd.f(k5)
                    o = k5.m
                } else if (!z2) {
                    val k6 = ((target as zzfu).d as zzgd).k
                    zzgd.f(k6)
                    o = k6.n
                } else {
                    val k7 = ((target as zzfu).d as zzgd).k
                    zzgd.f(k7)
                    o = k7.l
                }
            }
            else -> {
                val k9 = ((target as zzfu).d as zzgd).k
                zzgd.f(k9)
                o = k9.o
            }
        }
        // One to three list items are passed through; in the three-item call s comes second. An
        // empty list, or one with more than three items, passes only s and drops the items.
        when (list.size) {
            1 -> {
                o.b(list[0], s)
            }
            2 -> {
                o.c(list[0], list[1], s)
            }
            3 -> {
                o.d(list[0], s, list[1], list[2])
            }
            else -> {
                o.a(s)
            }
        }
    }

    /**
     * The registry argument is not used. A null Context target is passed on as null.
     */
    override fun build(registry: LoaderRegistry): Loader = ContextLoader(target as Context?, 1)

    /**
     * Alternates on flag m under lock d.n. If m is clear, the call sets it and forwards
     * onConnectionSuspended(i) to d.e. If m is set, the call clears it and runs a_2.h(d, i)
     * instead, so a second suspension in a row takes the other path.
     */
    override fun l(i: Int) {
        val d = this.target as a_2
        d.n.lock()
        try {
            if (d.m) {
                d.m = false
                a_2.h(d, i)
                return
            }
            d.m = true
            d.e.onConnectionSuspended(i)
        } finally {
            d.n.unlock()
        }
    }

    /**
     * Valid only in mode 15, where the constructor created the SparseArray; with any other target
     * the cast throws.
     */
    fun clearCache(){
        (target as SparseArray<*>).clear()
    }

    // Sends the request; when the status is outside 2xx the body is read as text.
    suspend fun fetchString(
        request: ApiRequest
    ): Any {
        // Every path, including any exception from sending or decoding, ends by returning Unit, so
        // callers get no response data back.
        try {
            AppLogger.tag("robin")
            request.toString()
            LogTree.log()
            // Builds the statement from the request and the client held by the ApiClient target;
            // execute suspends until the response arrives.
            val response = HttpStatement(request, (target as ApiClient).client).execute()
            val status = response.status.value
            // True only for 200 <= status < 300. For example, 204 returns here without reading the
            // body, while 404 continues to the body read.
            if (!(200 > status || status >= 300)) {
                AppLogger.tag("robin")
                response.status.value
                LogTree.log()
                return Unit
            }
            val tree = AppLogger
            tree.tag("robin")
            val call = response.call
            // The runtime type info tells call.body to decode the payload as a String.
            val type = typeOf<String>()
            val typeInfo = TypeInfo(String::class, type)
            val data = call.body(typeInfo) as String
            val args = arrayOf<Any>()
            LogTree.log()
            return Unit
        } catch (e: Exception) {
            AppLogger.tag("robin")
            e.message
            LogTree.log()
            return Unit
        }
    }

    // The DI (FactoryProvider case 35) hands this adapter on as the feedback sink.
    override suspend fun process(value: FlowValue) {
        // The incoming value must be an HttpRequestBuilder at runtime; any other FlowValue throws
        // ClassCastException here.
        fetchString(value as ApiRequest)
    }

    /**
     * A null or empty app id is not forwarded. The event is dropped, and an error is logged only
     * if the target's n is non-null. Otherwise a LogEventTask wrapping this sink, the id and the
     * bundle is handed to t().S.
     */
    override fun logEvent(bundle: Bundle?, s: String?) {
        if (TextUtils.isEmpty(s)) {
            val n = (target as zzlh).n
            if (n != null) {
                val k = n.k
                zzgd.f(k)
                k.i.b("_err", "AppId not known when logging event")
            }
            return
        }
        val t = (target as zzlh).t()
        t.S(LogEventTask(this, s, bundle))

    }

    /**
     * Passes the new configuration on to the AdView target through its accessor.
     */
    override fun onConfigurationChanged(configuration: Configuration) {
        AdView.`access$001`(target as AdView?, configuration)
    }

    /**
     * Forwards the converted error to the zzbpt target. A RemoteException from the call is logged
     * and not rethrown, so the caller never sees it.
     */
    override fun onFailure(e: AdError) {
        val zzbpt = (target as zzbpt)
        try {
            zzbpt.E(e.zza())
        } catch (remoteException: RemoteException) {
            zzbzo.zzh("", remoteException)
        }
    }

    /**
     * Same error handling as the AdError overload, but the raw message goes to k.
     */
    override fun onFailure(s: String) {
        try {
            (target as zzbpt).k(s)
        } catch (remoteException: RemoteException) {
            zzbzo.zzh("", remoteException)
        }
    }

    /**
     * On success, sets state to 2 and calls onInitialized on each listener. On failure, sets state
     * to 0 and calls onInitFailed on each listener with error code 101 and the error's message.
     * The list is cleared afterwards, so this call notifies each registered listener once.
     */
    override fun onInitializationComplete(e: Error?) {
        if (e == null) {
            Log.d(InMobiMediationAdapter.TAG, "InMobi SDK initialized.")
            (target as InitializerState).state = 2
            val it: Iterator<*> = (target as InitializerState).listeners.iterator()
            while (it.hasNext()) {
                (it.next() as InitCallback).onInitialized()
            }
        } else {
            (target as InitializerState).state = 0
            val error = AdError(101, e.localizedMessage, "com.google.ads.mediation.inmobi")
            val it2: Iterator<*> = (target as InitializerState).listeners.iterator()
            while (it2.hasNext()) {
                (it2.next() as InitCallback).onInitFailed(error)
            }
        }
        (target as InitializerState).listeners.clear()
    }

    /**
     * Success counterpart of onFailure(String): forwards s to b and logs any RemoteException.
     */
    override fun onSuccess(s: String) {
        try {
            (target as zzbpt).b(s)
        } catch (remoteException: RemoteException) {
            zzbzo.zzh("", remoteException)
        }
    }

    /**
     * Runs three steps on the zzgek target in order: b parses the format, d is called with the
     * parsed value, and a builds the returned key from it. Any GeneralSecurityException from these
     * steps reaches the caller.
     */
    @Throws(GeneralSecurityException::class)
    fun createKey(format: zzgqv): zzgtn {
        val parsed = (target as zzgek).b(format)
        (target as zzgek).d(parsed)
        return (target as zzgek).a(parsed)
    }
    /**
     * Same locked sequence as a(Bundle), but it stores the given result instead of success.
     */
    override fun q(result: ConnectionResult) {
        val d = (target as a_2)
        d.n.lock()
        try {
            d.l = result
            a_2.i(d)
        } finally {
            d.n.unlock()
        }
    }

    /**
     * Only mode 9 adds the fragment target to the default text; other modes use the default text
     * alone.
     */
    override fun toString(): String {
        return when (mode){
            9 -> "${super.toString()}{" + "fragment=" + (target as HostFragment?) + "}"
            else -> {
                super.toString()
            }
        }
    }


    /**
     * Unwraps the delegate provider and turns a null result into a NullPointerException with an
     * explanatory message instead of returning null.
     */
    override fun get(): Any {
        val value = (target as InstanceProvider<*>).get() as Any?
        if (value == null) {
            throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        }
        return value
    }

    /**
     * Tries the two named security providers in array order, using each one that is installed. The
     * first provider whose call does not throw wins. If neither is installed or both throw, the
     * call is made with a null provider. For example, if only AndroidOpenSSL is present and it
     * throws, a(s, null) runs.
     */
    override fun zza(s: String): Any? {
        val array = arrayOf<String?>("GmsCore_OpenSSL", "AndroidOpenSSL")
        val b = zzgpe.b

            val arrayList = ArrayList<Provider>()
            for (index in 0 until 2) {
                val provider = Security.getProvider(array[index])
                if (provider != null) {
                    arrayList.add(provider)
                }
            }
            for (provider in arrayList) {
                try {
                    return (target as zzgpm).a(s, provider)
                } catch (unused: Exception) {
                    // Try the next provider.
                }
            }

        return (target as zzgpm).a(s, null)

    }

    /**
     * Mode 17 calls f on the target's d field. Mode 22 clears the pending j under the target's own
     * lock. Every other mode clears a zzeyo target through clearPending.
     */
    override fun zza() {
        when (mode) {
            17 -> {
                (target as zzblz).d.f()
            }
            22 -> {
                val session = (target as zzeic)
                synchronized(session) {
                    (target as zzeic).j = null
                }
            }
            else -> clearPending()
        }
    }
    /**
     * Mode 20 takes this adapter's lock, not the target's. It marks c, reports the milliseconds
     * elapsed since the stored start time with a failure flag and message, and then passes a new
     * Exception to e.zze. For example, a start time of 1000 and a current time of 2500 report
     * 1500.
     */
    override fun zza(e: Throwable) {
        when (mode) {
            19 -> {
                // Failures are ignored in this mode.
            }
            20 -> {
                synchronized(this) {
                    (target as zzdrz).c = true
                    (target as zzdrz).d(
                        (zzt.zzB().elapsedRealtime() - (target as zzdrz).d).toInt(),
                        false,
                        "com.google.android.gms.ads.MobileAds",
                        "Internal Error."
                    )
                    (target as zzdrz).e.zze(Exception())
                }

            }
            else -> {
                // This default branch needs a zzbtu target; the throwable is converted by zzaz.zzb
                // before it is sent.
                try {
                    (target as zzbtu).u(zzaz.zzb(e))
                } catch (remoteException: RemoteException) {
                    zze.zzb("Ad service can't call client", remoteException)
                }
            }
        }

    }


    /**
     * Mode 19 pings URLs, mode 20 reports success, mode 21 forwards a file descriptor, mode 22
     * replaces the active session, and any other mode installs o through setActive.
     */
    override fun zzb(o: Any?) {
        var pingType = 1
        when (mode) {
            19 -> {
                val url = o as String?
                val d = (target as zzcnj)
                val j2 = d.j
                val i = d.i
                val g = d.g
                val h = d.h

                // The result must be an ArrayList of strings for the loop below to work.
                val list = i.b(g, h, false, "", url, h.c)
                // Comparing with true treats a null result the same as false. The ping type
                // becomes 2 only when the check returns true.
                if (true == zzt.zzo().j((target as zzcnj).c)) {
                    pingType = 2
                }
                for (entry in list as ArrayList<String>) {
                    j2.b(pingType, entry)
                }
            }
            20 -> {
                    // Mirrors the mode-20 failure path with the success flag and an empty message,
                    // then schedules a zzdrw on the target's executor i.
                    val str2 = (o as String?)
                    synchronized(this) {
                        (target as zzdrz).c = true
                        (target as zzdrz).d(
                            (zzt.zzB().elapsedRealtime() - (target as zzdrz).d).toInt(),
                            true,
                            "com.google.android.gms.ads.MobileAds",
                            ""
                        )
                        (target as zzdrz).i.execute(zzdrw(this, str2))
                    }

            }
            // A RemoteException from forwarding the descriptor is logged and not rethrown.
            21 -> {
                val descriptor = o as ParcelFileDescriptor?
                try {
                    (target as zzbtu).y(descriptor)
                } catch (e: RemoteException) {
                    zze.zzb("Ad service can't call client", e)
                }
            }
            22 -> {
                replaceActive(o)
            }
            else -> {
                setActive(o)
            }
        }

    }

    /**
     * Takes the zzeyo target's own monitor, the same lock setActive uses, so clearing cannot
     * interleave with installing.
     */
    private fun clearPending() {
        synchronized(target as zzeyo) {
            (target as zzeyo).j = null
        }
    }

    // Notifies the previous instance before installing and starting the new one.
    private fun replaceActive(o: Any?) {
        // Runs under the target's own monitor, the same one zza() takes in mode 22. The old
        // session's c is sent a zzcwa before being replaced, and a() runs on the new value while
        // the lock is still held.
        val loaded = o as zzcoy?
        synchronized(target as zzeic) {
            val current = (target as zzeic).j
            if (current != null) {
                val c = current.c
                c.r0(zzcwa(null))
            }
            (target as zzeic).j = loaded
            (target as zzeic).j.a()
        }
    }

    /**
     * The new value is installed and a() is called on it under the zzeyo lock. The target's f is
     * copied into r.a only when the flag read for zzbbf.P2 is true.
     */
    private fun setActive(o: Any?) {
        synchronized(target as zzeyo) {
            (target as zzeyo).j = (o as zzdmj?)
            val c3 = zzbbf.P2
            if (zzba.zzc().a(c3) as Boolean) {
                (o as zzdmj).r.a = (target as zzeyo).f
            }
            (target as zzeyo).j.a()
        }
    }

    companion object {

        // Reads tagged fields until the font data (tag 255) or an unknown tag ends the record.
        @JvmStatic
        @Throws(IOException::class, NoSuchAlgorithmException::class)
        fun readTypeface(reader: BinaryReader): Typeface? {
            // These are set only once the record is known to be complete, just before the Typeface
            // is built.
            val long253: Long?
            val long248: Long?

            // Three style components are packed into one int.
            val packed = reader.readInt()
            // Bits 16 to 31, 8 to 15 and 0 to 7 are split apart. For example, 0x01900200 gives
            // upper 400, middle 2 and lower 0.
            val upper = packed ushr 16 and 0xFFFF
            val middle = packed ushr 8 and 0xFF
            val lower = packed and 0xFF

            // Every field is optional and stays null until its tag is read. A repeated tag
            // overwrites the earlier value.
            var uint253: UInt? = null
            var float16: Float? = null
            var float17: Float? = null
            var float18: Float? = null
            var float19: Float? = null
            var uint248: UInt? = null
            var fontData: ByteArray? = null
            var text1: String? = null
            var text4: String? = null
            var text6: String? = null
            var coordinates: ArrayList<FontCoordinate>? = null
            // Each loop pass reads one tag. Tag 255 reads the font data and stops. An unrecognized
            // tag also stops, leaving the font data null, so the record yields null.
            while (true) {
                val tag = reader.readInt()
                if (tag != 1) {
                    if (tag != 4) {
                        if (tag != 6) {
                            if (tag != 253) {
                                if (tag == 255) {
                                    val size = reader.readInt()
                                    // Flipping the sign bit turns the signed compare into an
                                    // unsigned one, so this is true for every nonzero size. A size
                                    // of 0 leaves the font data null.
                                    fontData = if (Integer.compare(size xor Int.MIN_VALUE, Int.MIN_VALUE) > 0) {
                                        reader.readBytes(size)
                                    } else {
                                        null
                                    }
                                    break
                                } else {
                                    when (tag) {
                                        16 -> float16 = reader.readFloat()
                                        17 -> float17 = reader.readFloat()
                                        18 -> float18 = reader.readFloat()
                                        19 -> float19 = reader.readFloat()
                                        else -> {
                                            when (tag) {
                                                248 -> {
                                                    uint248 = reader.readInt().toUInt()
                                                }
                                                249 -> {
                                                    // The count pairs are read and discarded so the
                                                    // reader stays aligned for the next tag; a count of
                                                    // zero or less reads nothing.
                                                    val count = reader.readInt()
                                                    for (index in 0 until count) {
                                                        reader.readInt()
                                                        reader.readString()
                                                    }
                                                }
                                                250 -> {
                                                    val count = reader.readInt()
                                                    // A new list is created each time, so a repeated tag
                                                    // 250 replaces the earlier coordinates.
                                                    coordinates = ArrayList()
                                                    for (index in 0 until count) {
                                                        val coordName = reader.readString()
                                                        val coordValue = reader.readFloat()
                                                        coordinates!!.add(FontCoordinate(coordName, coordValue))
                                                    }
                                                }
                                                251 -> {
                                                    val count = reader.readInt()
                                                    for (index in 0 until count) {
                                                        reader.readValue()
                                                    }
                                                }
                                                else -> break
                                            }
                                        }
                                    }
                                }
                            } else {
                                // toUInt keeps the bits, so -1 becomes 4294967295.
                                uint253 = reader.readInt().toUInt()
                            }
                        } else {
                            text6 = reader.readText(reader.readInt())
                        }
                    } else {
                        text4 = reader.readText(reader.readInt())
                    }
                } else {
                    text1 = reader.readText(reader.readInt())
                }
            }
            // Both a name and font data are required; without either one the fields already read
            // are discarded.
            if (text1 != null && fontData != null) {
                // Masking with 0xFFFFFFFF leaves these values unchanged, since each is
                // non-negative and below 65536.
                val fontStyle = FontStyle(
                    upper.toLong() and 0xFFFFFFFFL,
                    middle.toLong() and 0xFFFFFFFFL,
                    lower.toLong() and 0xFFFFFFFFL
                )
                if (uint253 != null) {
                    long253 = uint253.toLong()
                } else {
                    long253 = null
                }
                if (uint248 != null) {
                    long248 = uint248.toLong()
                } else {
                    long248 = null
                }
                // MD5 is applied to the font bytes and then again to that digest. The 16-byte
                // result becomes 24 URL-safe Base64 characters ending in "==", which trim leaves
                // unchanged.
                val messageDigest = MessageDigest.getInstance("MD5")
                val digest = messageDigest.digest(messageDigest.digest(fontData))
                val encodeToString =
                    Base64.getUrlEncoder().encodeToString(digest)
                val hash =
                    encodeToString.trim()
                // Arguments follow the Typeface constructor order, with the raw font bytes passed
                // alongside their hash.
                return Typeface(
                    text1,
                    text4,
                    text6,
                    fontStyle,
                    long253,
                    float16,
                    float17,
                    float18,
                    float19,
                    long248,
                    coordinates,
                    fontData,
                    hash
                )
            } else {
                // Reached when tag 1 or tag 255 with a nonzero size never appeared before the loop
                // ended.
                return null
            }
        }


    }
}
