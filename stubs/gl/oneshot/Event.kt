// Stand-ins for the GL photo-editing library's one-shot events (oneshot.Event, oneshot.RenderRequest),
// which are not in the tree: a value that is taken once (handled marks it taken), and the request to
// put a renderable of a base size into the renderer.
package oneshot

import ads.geometry.Dimensions
import scene.Renderable

class Event(@JvmField val content: Any?) {
    @JvmField var handled: Boolean = false
}

class RenderRequest(@JvmField val renderable: Renderable, @JvmField val baseDimensions: Dimensions)
