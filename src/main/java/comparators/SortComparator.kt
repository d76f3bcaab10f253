package comparators

import app.model.Style

/**
 * Orders by base first and, where base finds two items equal, by the key of kind: 1 favourites
 * first, 2 the newest first.
 */
class SortComparator(private val base: Comparator<Any?>, private val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int {
        val first = base.compare(a, b)
        if (first != 0) return first
        return when (kind) {
            1 -> compareValues((b as Style).isFavourite, (a as Style).isFavourite)
            2 -> compareValues((b as Style).createdAt, (a as Style).createdAt)
            else -> 0
        }
    }
}
