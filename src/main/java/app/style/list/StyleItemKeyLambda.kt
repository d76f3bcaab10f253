package app.style.list

import app.model.Style

/** The key of a style list's item: the style's id (DrawerLambda kind 1). */
object StyleItemKeyLambda : (Any?) -> Any {
    override fun invoke(item: Any?): Any = (item as Style).id
}
