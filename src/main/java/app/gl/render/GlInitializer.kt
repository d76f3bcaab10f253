/*
 * Does one-time GL setup: it allocates a single framebuffer object for the renderer and
 * initializes the pipeline with the shared vertex and texture buffers. It then loads the grid
 * bitmap as a repeating texture bound to the program's inputImageTexture2 on unit 1.
 */
package app.gl.render

import android.graphics.BitmapFactory
import android.opengl.GLES20
import com.mirator.aiart.R
import dravevel.input.TextureValue
import texture.TextureUtils

class GlInitializer (private val renderer: GLRenderer){
    suspend fun run(){
        val frameBuffers = IntArray(1)
        GLES20.glGenFramebuffers(1, frameBuffers, 0)
        renderer.frameBuffer = frameBuffers[0]

        renderer.pipeline.initialize(renderer.surfaceCubeBuffer,renderer.textureBuffer)

        // FrameDrawLoop logs this thread name with every frame.
        Thread.currentThread().name="GLThread"

        val bitmap=BitmapFactory.decodeResource(renderer.context.resources,R.drawable.gridunit)
        val texture= TextureUtils.loadTexture(bitmap,-1, GLES20.GL_REPEAT, true)
        renderer.program.setUniformValue("inputImageTexture2", TextureValue(texture, 1))
    }
}
