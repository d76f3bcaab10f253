/*
 * Adapts an untyped (Any?) listener: invoke casts each value to the type that the integer kind
 * selects and forwards it to the wrapped callback, converting it first for some kinds. A value of
 * the wrong type for its kind throws ClassCastException at the cast.
 */
package app.gallery.albumsheet

import app.home.components.ItemPosition
import app.model.Style
import editor.ImageItem
import gallery.LorbeRioItem
import gallery.GalleryMedia
import java.io.File
import navigation.Screen

class ForwardingCallback(val callback: (Any?) -> Unit,val kind:Int):(Any?) -> Unit {
    override fun invoke(p1: Any?) {

        when (kind)
        {
            0 -> {(callback)(p1 as LorbeRioItem)}
            1,15 -> {forwardMedia(p1 as GalleryMedia)}
            // Routes to the String overload. Kind 27 is not in that overload's first branch, so
            // only strings of up to 12 characters get through.
            2,3,4,5,6,7,9,10,11,12,13,14,16,17,23,27 -> {invoke(p1 as String)}
            8 -> {(callback)(p1 as Screen)}
            18,19 -> {  forwardResult(p1 as Style)}
            20,21,25 -> {invoke((p1 as Number).toFloat())}
            22,24 -> {invoke(p1 as Boolean)}
            26 -> {(callback)((p1 as Number).toInt())}
            28 -> { callback(p1 as ImageItem)}
            else -> {(callback)(p1 as ItemPosition)}
        }
    }

    fun forwardMedia(media: GalleryMedia)
    {
        when (kind)
        {
            // Kind 1 forwards the media itself; kind 15 gets a File built from its path.
            1 -> {(callback)(media)}
            else -> {(callback)(File(media.path))}
        }
    }
    fun forwardResult(result: Style)
    {
        when (kind)
        {
            18 -> {(callback)(result)}
            else -> {(callback)(result)}
        }
    }

    fun invoke(f: Float)
    {
        (callback)(f)
    }

    fun invoke(s: String)
    {
        when (kind)
        {
            2,3,4,5,6,7,9,10,11,12,13,14,16,17,23 -> (callback)(s)
            else -> if (s.length<=12) (callback)(s)
        }
    }
    fun invoke(z1: Boolean)
    {
        (callback)(z1)
    }
}
