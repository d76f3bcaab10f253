/*
 * Takes an image item and does nothing with it, returning Unit.
 */
package app.ui.downloadimage

import v2.ImageItem

internal object FolderNameValidator : Function1<ImageItem, Unit> {

    override fun invoke(it: ImageItem) {
        // no-op
    }
}
