package key

import java.security.MessageDigest

/** Holds a message digest for reuse. */
class DigestContainer(val digest: MessageDigest)
