/*
 * Returns an item's type; the bottom sheet keys its rows by it.
 */
package app.legal.ui

object LegalItemTextMapper : Function1<LegalItemModel, Any?> {

    override fun invoke(item:LegalItemModel):Any? {
        return item.type
    }
}
