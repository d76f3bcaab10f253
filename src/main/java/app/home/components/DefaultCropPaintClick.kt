/*
 * Singleton no-op callback, usable as a default () -> Unit crop or paint handler.
 */
package app.home.components

object DefaultCropPaintClick : () -> Unit {
    override fun invoke() {}
}
