package diskcache

/** A cache on disk; hasErrors is set once a write failed (MultiLambda case 2). */
class DiskCache {
    @JvmField var hasErrors = false
}
