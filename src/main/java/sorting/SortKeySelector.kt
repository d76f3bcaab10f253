package sorting

import app.model.Style

/**
 * Orders styles by one key; kind 11 puts the selected style first.
 */
class SortKeySelector(private val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = when (kind) {
        11 -> compareValues((b as Style).selected, (a as Style).selected)
        else -> 0
    }
}
