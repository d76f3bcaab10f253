/*
 * Halves an integer by truncating division, so 7 gives 3 and -7 gives -3.
 */
package app.gallery.batch

object HalfCountMapper : (Int) -> Int {
    override fun invoke(p1: Int): Int {
        return p1 / 2
    }
}
