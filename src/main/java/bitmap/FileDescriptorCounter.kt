package bitmap

import java.io.File

/**
 * The process's open file descriptors as last counted (app.network.NetworkHelper recounts them
 * under [lock] every 30 checks or 30 seconds).
 */
object FileDescriptorCounter {
    @JvmField val lock = Any()
    @JvmField var checkCount = 0
    @JvmField var lastCheckTime = 0L
    @JvmField val descriptorDir = File("/proc/self/fd")
    @JvmField var hasFreeDescriptors = true
}
