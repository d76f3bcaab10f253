/*
 * Maps an integer to half of it and drops any remainder, so 5 gives 2.
 */
package app.gallery.batch

object HalfIntMapper : (Int) -> Int {
    override fun invoke(p1: Int): Int {
        return p1 / 2
    }
}
