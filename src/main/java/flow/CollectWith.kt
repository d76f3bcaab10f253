package flow

import kotlinx.coroutines.flow.Flow

/** Collects flow, handing each value to block (GalleryFlowCollector's use). */
suspend fun <T> collectWith(flow: Flow<T>, block: (T) -> Unit) {
    flow.collect { block(it) }
}
