// Stand-in for internal classes of Google Mobile Ads (com.google.android.gms:play-services-ads, not
// served here), with only the members that com.bumptech.glide.c_2 and app.adapters.MultiTypeAdapter use.
package com.google.android.gms.internal.ads

class cl_2(@JvmField val kind: Int)

class dl_2(@JvmField val kind: Int)

/** A future's callback: zza on failure, zzb with the value (app.adapters.MultiTypeAdapter, app.adapter.MultiAdapter). */
interface dj_2 {
    fun zza(e: Throwable)

    fun zzb(o: Any?)
}

/** Takes one value (app.adapter.MultiAdapter's JS engine session). */
interface zzcak {
    fun zza(o: Any?)
}

/** Reports timings: zza(kind, start), zzb(kind, start, message). */
interface zzfjn {
    fun zza(i: Int, l: Long)

    fun zzb(i: Int, l: Long, s: String?)
}

/** A future's callback: zza on failure, zzb with the value. */
interface zzcai {
    fun zza(e: Throwable)

    fun zzb(o: Any?)
}

/** Looks up a crypto primitive by name. */
interface zzfve {
    fun zza(s: String): Any?
}

/** A plain completion callback. */
interface zzejl {
    fun zza()
}

/** Flags of the SDK; P2 is one. */
object zzbbf {
    @JvmField val P2: Any = "P2"
    @JvmField val f5: Any = "f5"
}

class zzblzListener {
    fun f() {}
}

class zzblzEngine {
    fun zzd(session: Any?) {}
}

class zzblz {
    @JvmField val d = zzblzListener()
    @JvmField val a = zzblzEngine()
}

/** A mediation callback across a binder: E(error), k(message) on failure, b(signals) on success. */
open class zzbpt {
    open fun E(error: Any?) {}

    open fun k(s: String) {}

    open fun b(s: String) {}
}

/** An ad service callback across a binder. */
open class zzbtu {
    open fun u(error: Any?) {}

    open fun y(descriptor: android.os.ParcelFileDescriptor?) {}
}

/** The SDK's log. */
object zzbzo {
    @JvmStatic
    fun zzh(s: String, e: Throwable?) {}

    @JvmStatic
    fun zzg(s: String) {}
}

class zzcnjPinger {
    fun b(pingType: Int, url: String) {}
}

class zzcnjUrls {
    fun b(g: Any?, h: zzcnjAd, z: Boolean, s: String, url: String?, c: Any?): List<String> = ArrayList()
}

class zzcnjAd {
    @JvmField var c: Any? = null
}

/** Pings the click urls of an ad. */
class zzcnj {
    @JvmField var c: Any? = null
    @JvmField val g: Any? = null
    @JvmField val h = zzcnjAd()
    @JvmField val i = zzcnjUrls()
    @JvmField val j = zzcnjPinger()
}

open class zzcoyListener {
    open fun r0(event: Any?) {}
}

/** A loaded ad; a() starts it, c gets its events. */
open class zzcoy {
    @JvmField var c = zzcoyListener()

    open fun a() {}
}

/** An ad event carrying an error (null: none). */
class zzcwa(@JvmField val error: Any?)

class zzdmjFlag {
    @JvmField var a: Any? = null
}

/** A loaded ad of another kind; a() starts it. */
open class zzdmj {
    @JvmField val r = zzdmjFlag()

    open fun a() {}
}

/** Reports the end of an initialisation (adapter, status text). */
class zzdrw(@JvmField val adapter: Any?, @JvmField val status: String?) : Runnable {
    override fun run() {}
}

class zzdrzFuture {
    fun zze(e: Exception) {}
}

/** The SDK's initialisation: c done, d its start time, e the future told of a failure, i the executor. */
open class zzdrz {
    @JvmField var c = false
    @JvmField var d = 0L
    @JvmField val e = zzdrzFuture()
    @JvmField val i: java.util.concurrent.Executor = java.util.concurrent.Executor { it.run() }

    open fun d(elapsed: Int, success: Boolean, name: String, description: String) {}
}

open class zzgqv

open class zzgtn

/** Builds crypto keys from a key format. */
open class zzgek {
    open fun b(format: zzgqv): Any? = null

    open fun d(parsed: Any?) {}

    open fun a(parsed: Any?): zzgtn = zzgtn()
}

object zzgpe {
    @JvmField val b: Any? = null
}

/** Makes a crypto primitive by name from the given provider (null: the default one). */
open class zzgpm {
    open fun a(s: String, provider: java.security.Provider?): Any =
        throw java.security.GeneralSecurityException("No crypto primitive in this stand-in: $s")
}

/** A JS engine session source: zzj() gives a new session. */
open class zzbla {
    open fun zzj(): Any? = null
}

object zzbwk {
    @JvmField val l: MutableCollection<Any?> = java.util.concurrent.CopyOnWriteArrayList()
}

class zzcshListener {
    fun c0(success: Boolean) {}
}

open class zzcsh {
    @JvmField val f = zzcshListener()
}

/** A session; a() starts it. */
open class zzddk {
    open fun a() {}
}

class zzduyTracker {
    @JvmField val h = Any()
    @JvmField var c = 0L

    fun f(count: Int) {}
}

/** The offline signal store: e tracks its size and time. */
open class zzduy {
    @JvmField val e = zzduyTracker()

    companion object {
        @JvmField val h: java.util.regex.Pattern = java.util.regex.Pattern.compile("Database size: (\\d+)")
    }
}

class zzezjCounts {
    @JvmField var e = 0
    @JvmField var f = 0L
}

class zzezjBody {
    @JvmField val b = zzezjCounts()
}

/** An update of the offline signals. */
open class zzezj {
    @JvmField val b = zzezjBody()
}

/** Runs a function on the offline signal database. */
open class zzfcy {
    open fun zza(database: android.database.sqlite.SQLiteDatabase) {}
}

/** Records timings. */
open class zzfik {
    open fun d(i: Int, elapsed: Long) {}

    open fun e(i: Int, elapsed: Long, o: Any?, o2: Any?, s: String?) {}
}

open class zzfvs
