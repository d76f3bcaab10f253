package common

/** The digits of hexadecimal text. */
object Hex {
    @JvmField val HEX_CHARS = "0123456789abcdef".toCharArray()
}
