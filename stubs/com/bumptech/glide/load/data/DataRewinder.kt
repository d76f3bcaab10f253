// Stand-in for Glide's DataRewinder (com.github.bumptech.glide:glide, not in the build yet): rewinds
// a data source and hands it back; cleanup frees it. A real Glide on the class path takes precedence
// only if this file is dropped.
package com.bumptech.glide.load.data

interface DataRewinder<T> {
    fun rewindAndGet(): T

    fun cleanup()
}
