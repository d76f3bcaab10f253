package upstream

import android.net.Uri
import java.io.InputStream

/** The stream of a data source. */
abstract class DataSourceInputStream : InputStream()

/** Parses what was loaded from uri. */
interface Parser {
    fun parse(v: Uri, data: DataSourceInputStream): Any
}

/** Throws the error of a failed load, if any. */
interface ErrorThrower {
    fun maybeThrowError()
}
