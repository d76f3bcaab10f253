package cache

/** A two-part key that is reused through a pool (app.adapter.MultiAdapter.recycleBuffer clears it). */
class PooledKey {
    var first: Any? = null
    var second: Any? = null
}
