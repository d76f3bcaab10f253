package dravevel.input

import android.opengl.GLES20
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Feeds a float buffer to a vertex attribute. linkLocation looks up the attribute's index in a
 * program, and bind points it at the buffer as tightly packed pairs of floats and enables the
 * array. unbind disables it. The initial buffer is an empty direct buffer in native byte order.
 */
class FloatBufferAttrib(name: String) :
    Attrib(name, FloatBufferAttribValue(ByteBuffer.allocateDirect(0).order(ByteOrder.nativeOrder()).asFloatBuffer())), Bindable {

    override fun linkLocation(programId: Int) {
        location = GLES20.glGetAttribLocation(programId, name)
    }

    override fun bind() {
        GLES20.glVertexAttribPointer(location, 2, GLES20.GL_FLOAT, false, 0, (value as FloatBufferAttribValue).buffer)
        GLES20.glEnableVertexAttribArray(location)
    }

    override fun unbind() {
        GLES20.glDisableVertexAttribArray(location)
    }
}
