package bitmap

import coil.size.Size

/**
 * Whether a hardware bitmap may be used (app.network.NetworkHelper): enough file descriptors left,
 * and a size large enough.
 */
interface BitmapPolicy {
    fun hasFileDescriptorsLeft(): Boolean

    fun allowsSize(size: Size): Boolean
}
