// Stand-ins for the GL photo-editing library's editor operations (app.editor.operation.*), which are not
// in the tree: each one sets on the editor host what its name says; none of them draws.
package app.editor.operation

import dravevel.texture.Texture
import dravevel.util.toSize
import gesture.GestureListener

/** Loads the picture to edit: it becomes the base resource and gives the editor its size. */
class LoadTextureOperation(val host: f0.a_2, val texture: Texture) {
    suspend fun apply() {
        host.baseResource = texture
        host.dimensions = texture.toSize()
    }
}

/** Replaces the base resource's texture. */
class UpdateTextureOperation(val host: f0.a_2, val texture: Texture) {
    suspend fun apply() {
        host.baseResource = texture
    }
}

/** Sets the strength of the edit. */
class StrengthOperation(val host: f0.a_2, val strength: Int) {
    suspend fun apply() {
        host.strength = strength
    }
}

/** Attaches the gesture handler that moves and scales the picture. */
class GestureHandlerOperation(val host: f0.a_2, val handler: GestureListener) {
    suspend fun apply() {
        host.gestureListener = handler
    }
}
