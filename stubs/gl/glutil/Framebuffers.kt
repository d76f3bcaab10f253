// Stand-in for the GL photo-editing library's framebuffer helper (glutil.bindForReading), which is not
// in the tree: binds a framebuffer with a texture (the frame's output) as its colour attachment, so glReadPixels reads it.
package glutil

import android.opengl.GLES20

fun bindForReading(textureId: Int, frameBuffer: Int) {
    GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffer)
    GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, textureId, 0)
}
