package app.gl.render

import ads.geometry.Dimensions
import android.content.Context
import android.opengl.GLSurfaceView
import android.opengl.Matrix
import dravevel.input.FloatBufferAttrib
import dravevel.input.FloatValue
import dravevel.input.MatrixValue
import dravevel.input.ShaderProgram
import dravevel.input.TextureUniform
import dravevel.input.TextureValue
import dravevel.input.Uniform
import filter.FilterStage
import glsl.ShaderSource
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer
import java.util.concurrent.ConcurrentLinkedQueue
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10
import kotlinx.coroutines.runBlocking
import step.RenderStep

/**
 * The GLView's renderer: its state, read and set by GlInitializer (surface created), ViewportResizer
 * (surface changed), FrameDrawLoop (each frame) and the scale updaters queued on pendingTasks.
 */
class GLRenderer(val context: Context) : GLSurfaceView.Renderer {
    var frames = 0
    var startTime = System.currentTimeMillis()
    var fps = 0.0
    /** Which filter a frame draws, as an enum code (ordinal + 1): 1 secondary, 2 primary. */
    var phase = 2
    var frameBuffer = -1
    var primaryFilter: RenderStep? = null
    var secondaryFilter: RenderStep? = null
    var surfaceSize = Dimensions(0, 0)
    val queueA = ConcurrentLinkedQueue<suspend () -> Unit>()
    val queueB = ConcurrentLinkedQueue<suspend (Int, Int) -> Unit>()
    /** Tasks for the GL thread (the scale updaters), run before the next frame. */
    @JvmField val pendingTasks = ConcurrentLinkedQueue<Any>()
    val cubeBuffer = floatBuffer(-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f)
    val surfaceCubeBuffer = floatBuffer(-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f)
    val textureBuffer = floatBuffer(0f, 1f, 1f, 1f, 0f, 0f, 1f, 0f)
    val program = ShaderProgram(ShaderSource(
        "attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\nuniform mat4 mvpMatrix;\nuniform float scalex;\nuniform float scaley;\nvarying vec2 textureCoordinate;\nvoid main() {\n    gl_Position = mvpMatrix * vec4(position.x * scalex, position.y * scaley, position.zw);\n    textureCoordinate = inputTextureCoordinate.xy;\n}",
        "varying highp vec2 textureCoordinate;\nuniform sampler2D inputImageTexture;\nuniform sampler2D inputImageTexture2;\nvoid main() {\n    gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n}",
        listOf(
            FloatBufferAttrib("position"), FloatBufferAttrib("inputTextureCoordinate"),
            TextureUniform("inputImageTexture", TextureValue(-1, 0)), TextureUniform("inputImageTexture2", TextureValue(-1, 1)),
            Uniform("mvpMatrix", MatrixValue(FloatArray(16).also { Matrix.setIdentityM(it, 0) })),
            Uniform("scalex", FloatValue(1f)), Uniform("scaley", FloatValue(1f))
        )))
    val pipeline = FilterStage(surfaceSize, program, 2)

    override fun onSurfaceCreated(gl: GL10?, config: EGLConfig?) = runBlocking { GlInitializer(this@GLRenderer).run() }

    override fun onSurfaceChanged(gl: GL10?, width: Int, height: Int) =
        runBlocking { ViewportResizer(this@GLRenderer, width, height).run() }

    override fun onDrawFrame(gl: GL10?) = runBlocking {
        while (true) {
            when (val task = pendingTasks.poll() ?: break) {
                is PrimaryScaleUpdater -> task.update()
                is SecondaryScaleUpdater -> task.update()
            }
        }
        FrameDrawLoop(this@GLRenderer).run()
    }

    private fun floatBuffer(vararg values: Float): FloatBuffer =
        ByteBuffer.allocateDirect(values.size * 4).order(ByteOrder.nativeOrder()).asFloatBuffer().put(values).apply { position(0) }
}
