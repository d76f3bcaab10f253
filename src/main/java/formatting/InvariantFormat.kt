package formatting

import java.util.Locale

/** Formats text the same way in every locale. */
object InvariantFormat {
    @JvmStatic
    fun format(format: String, vararg args: Any?): String = String.format(Locale.US, format, *args)
}
