// Stand-in for internal classes of Google Analytics for Firebase (com.google.android.gms:
// play-services-measurement, not served here): the service, its log and task runner, with only the
// members that app.adapters.MultiTypeAdapter uses. Nothing is recorded; tasks run on the spot.
package com.google.android.gms.measurement.internal

/** One log level: a message with zero to three arguments. */
open class zzer {
    fun a(s: String) {}

    fun b(o: Any?, s: String) {}

    fun c(o: Any?, o2: Any?, s: String) {}

    fun d(o: Any?, s: String, o2: Any?, o3: Any?) {}
}

/** The service log, one zzer per level. */
class zzet {
    fun X(): String = "FA"

    @JvmField val i = zzer()
    @JvmField val j = zzer()
    @JvmField val k = zzer()
    @JvmField val l = zzer()
    @JvmField val m = zzer()
    @JvmField val n = zzer()
    @JvmField val o = zzer()
    @JvmField val p = zzer()
    @JvmField val q = zzer()
}

/** The measurement service; f checks that a part of it is set up. */
class zzgd {
    @JvmField var k = zzet()
    @JvmField var d: String? = null

    companion object {
        @JvmStatic
        fun f(part: Any?) {
            if (part == null) throw IllegalStateException("Component not created")
        }
    }
}

/** Holds the service as d. */
class zzfu {
    @JvmField var d: Any? = null
}

/** The service's task runner. */
class zzga {
    fun S(task: Runnable) {
        task.run()
    }
}

/** The event logger: n is the service once known, t() its task runner. */
class zzlh {
    @JvmField var n: zzgd? = null

    fun t(): zzga = zzga()
}

/** Answers whether the service logs at debug level (app.adapter.MultiAdapter is one). */
interface zzen {
    fun a(): Boolean
}
