/*
 * Builds a GLES 2.0 program from a shader config and keeps its attributes in step with it.
 * initialize compiles both shaders, links them, looks up each attribute location and pushes each
 * initial value, so it must run with a current GL context before draw. setUniformValue swaps a
 * value at once but defers the GL upload onto a concurrent queue. draw drains that queue after
 * selecting the program and before binding every Bindable.
 */
package dravevel.input

import android.opengl.GLES20
import android.util.Log
import com.bumptech.glide.c_2
import glutils.compileShader
import shader.ShaderConfig
import java.util.concurrent.ConcurrentLinkedQueue

class ShaderProgram(val source: ShaderConfig) {
    var linked = false
    var dirty = false
    var programId = -1

    /**
     * associateBy keeps the last attribute when two share a name.
     */
    val attributes = source.attributes.associateBy { it.name }
    val bindables = attributes.values.filterIsInstance<Bindable>()

    val pendingUpdates = ConcurrentLinkedQueue<suspend () -> Unit>()

    suspend fun initialize() {
        val shaderResult = source.vertexShaderSource
        val fragmentShaderResult = source.fragmentShaderSource
        val linkStatus = IntArray(1)

        // Stays 0 unless both shaders compile and the program links
        var program = 0
        val vertexShader = compileShader(GLES20.GL_VERTEX_SHADER, shaderResult)
        // A 0 handle from compileShader means failure; each failure path deletes the objects
        // created so far.
        if (vertexShader == 0) Log.d("GLUtilsTAG", "Vertex Shader Failed") else {
            val fragmentShader = compileShader(GLES20.GL_FRAGMENT_SHADER, fragmentShaderResult)
            if (fragmentShader == 0) {
                Log.d("GLUtilsTAG", "Fragment Shader Failed")
                GLES20.glDeleteShader(vertexShader)
            } else {
                val createdProgram = GLES20.glCreateProgram()
                GLES20.glAttachShader(createdProgram, vertexShader)
                GLES20.glAttachShader(createdProgram, fragmentShader)
                GLES20.glLinkProgram(createdProgram)
                GLES20.glGetProgramiv(createdProgram, GLES20.GL_LINK_STATUS, linkStatus, 0)
                if (linkStatus[0] <= 0) {
                    Log.d("GLUtilsTAG", "Linking Failed")
                    GLES20.glDeleteShader(vertexShader)
                    GLES20.glDeleteShader(fragmentShader)
                    GLES20.glDeleteProgram(createdProgram)
                } else {
                    // Deleting shaders that are still attached after a successful link only flags
                    // them; GL frees them together with the program.
                    GLES20.glDeleteShader(vertexShader)
                    GLES20.glDeleteShader(fragmentShader)
                    program = createdProgram
                }
            }
        }

        programId = program
        GLES20.glUseProgram(programId)
        attributes.forEach { it.value.linkLocation(programId) }
        attributes.values.forEach { it.update() }
    }

    suspend fun draw() {
        GLES20.glUseProgram(programId)
        // Runs the queued value updates before binding
        c_2.i(pendingUpdates)

        bindables.forEach { it.bind() }
    }

    /**
     * Unknown names return with no effect. The new value is visible at once but reaches GL only on
     * the next draw.
     */
    fun setUniformValue(name: String, value: Value) {
        val attribute = attributes[name] ?: return
        attribute.value = value
        pendingUpdates.add { attribute.update() }

        linked = true;
        dirty = true;
    }
}
