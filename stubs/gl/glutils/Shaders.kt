// Stand-in for the GL photo-editing library's shader compiler (glutils.compileShader), which is not in
// the tree: compiles one shader and gives its id, or 0 when it does not compile.
package glutils

import android.opengl.GLES20

fun compileShader(type: Int, source: String): Int {
    val shader = GLES20.glCreateShader(type)
    GLES20.glShaderSource(shader, source)
    GLES20.glCompileShader(shader)
    val status = IntArray(1)
    GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0)
    if (status[0] == 0) {
        GLES20.glDeleteShader(shader)
        return 0
    }
    return shader
}
