// Stand-in for the GL photo-editing library's texture helpers (texture.TextureUtils), which are not in
// the tree: upload, update and delete of a GL texture from a bitmap.
package texture

import android.graphics.Bitmap
import android.opengl.GLES20
import android.opengl.GLUtils

object TextureUtils {
    @JvmStatic
    fun loadTexture(bitmap: Bitmap, textureId: Int, wrap: Int, recycle: Boolean): Int {
        val ids = IntArray(1)
        if (textureId == -1) GLES20.glGenTextures(1, ids, 0) else ids[0] = textureId
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, ids[0])
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR)
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR)
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, wrap)
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, wrap)
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0)
        if (recycle) bitmap.recycle()
        return ids[0]
    }

    @JvmStatic
    fun updateTexture(bitmap: Bitmap, textureId: Int): Int =
        loadTexture(bitmap, textureId, GLES20.GL_CLAMP_TO_EDGE, false)

    @JvmStatic
    fun deleteTexture(textureId: Int) {
        if (textureId != -1) GLES20.glDeleteTextures(1, intArrayOf(textureId), 0)
    }
}
