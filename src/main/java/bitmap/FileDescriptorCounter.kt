package bitmap

import java.io.File

/**
 * The state shared by NetworkHelper.hasFileDescriptorsLeft (Coil's file descriptor check, whose own
 * counter is private in coil): the process's open file descriptors are recounted now and then.
 */
object FileDescriptorCounter {
    @JvmField
    val lock = Any()

    @JvmField
    var checkCount = 0

    @JvmField
    var lastCheckTime = 0L

    @JvmField
    val descriptorDir = File("/proc/self/fd")

    @JvmField
    var hasFreeDescriptors = true
}
