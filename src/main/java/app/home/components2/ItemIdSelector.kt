/*
 * Grid key selector: it ignores the index and returns the inspiration's id.
 */
package app.home.components2

import app.model.Inspirations

val ItemIdSelector = { _: Int, item: Inspirations -> item.id }
