// Stand-ins for the GL photo-editing library's gesture types (gesture.*), which are not in the tree:
// the listener the editor's view hands pan, zoom and rotation to, and the picture's current transform
// that the brush reads to map touches onto the mask (translation 0, scale 1 until a gesture moves it).
package gesture

import ads.geometry.LimitsF

interface GestureListener

interface FingerListener

interface TouchEventListener

/** The picture's transform: translation in GL units, scale, rotation in degrees. */
open class GestureController : GestureListener {
    @JvmField var translationX: Float = 0f
    @JvmField var translationY: Float = 0f
    @JvmField var scale: Float = 1f
    @JvmField var rotation: Float = 0f

    fun rotate(deltaAngle: Float) {
        rotation += deltaAngle
    }
}

/** A transform whose gestures can be switched off while the brush paints; listeners hear of changes. */
open class GestureHandler : GestureController() {
    @JvmField var brushEnabled: Boolean = false
    @JvmField val listeners: ArrayList<Any> = ArrayList()
}

/**
 * The gesture handler over a shader's mvp matrix; onChange is told of each change of the matrix.
 */
class GestureEventHandler(
    val matrix: FloatArray,
    scrollEnabled: Boolean,
    fling: Boolean,
    scale: Boolean,
    val limits: LimitsF,
    val onChange: (Any?) -> Any?
) : GestureHandler()
