/*
 * Ignores its ImageItem argument; the companion keeps one shared instance that can serve as a
 * default callback.
 */
package app.ui.downloadimage

import v2.ImageItem

class NoOpSaveImageTypeAction : (ImageItem) -> Unit {
    override fun invoke(saveImageType: ImageItem) {}

    companion object {
        val instance: (ImageItem) -> Unit = NoOpSaveImageTypeAction()
    }
}
