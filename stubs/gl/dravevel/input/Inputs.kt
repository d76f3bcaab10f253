// Stand-ins for the GL photo-editing library's shader inputs (dravevel.input.*), which are not in the
// tree: a named attribute or uniform with its value and GL location, and the values they hold. The
// project's FloatBufferAttrib, TextureUniform and ShaderProgram build on them. Uniform values are kept
// here; the GL upload of a plain uniform is left out.
package dravevel.input

import android.opengl.GLES20
import java.nio.FloatBuffer
import shader.ShaderInput

/** A value of a shader input. */
interface Value

class FloatValue(val value: Float) : Value {
    constructor(value: Int) : this(value.toFloat())
}

class MatrixValue(val matrix: FloatArray) : Value

class FloatBufferAttribValue(val buffer: FloatBuffer) : Value

open class TextureUniformValue(val textureId: Int, val textureUnit: Int) : Value

class TextureValue(textureId: Int, textureUnit: Int) : TextureUniformValue(textureId, textureUnit)

/** An input that is bound before a draw and unbound after it. */
interface Bindable {
    fun bind()
    fun unbind()
}

open class Attrib(name: String, value: Value) : ShaderInput(name, value) {
    override fun linkLocation(programId: Int) {
        location = GLES20.glGetAttribLocation(programId, name)
    }
}

open class Uniform(name: String, value: Value) : ShaderInput(name, value) {
    override fun linkLocation(programId: Int) {
        location = GLES20.glGetUniformLocation(programId, name)
    }
}
