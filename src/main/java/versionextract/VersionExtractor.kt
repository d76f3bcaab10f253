package versionextract

import android.content.Context

/** Reads a library's version from the context. */
fun interface VersionExtractor {
    fun extract(context: Context): String
}
