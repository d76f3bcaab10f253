/*
 * Provides a RenderStep that uploads its brush's texture and runs it through one FilterStage,
 * whose shaders copy the input texture to the output unchanged. draw must come before applyFrame,
 * because it creates or refreshes textureId and sets up the chain with the given buffers. release
 * deletes the texture and puts textureId back to -1. The output size comes from the brush scaled
 * by idx, while resize and onSurfaceChanged go straight to the chain.
 */
package app.gl.render

import brush.ResourceBrush
import extensions.emptyValue
import extensions.toSize
import filter.FilterStage
import ads.geometry.Dimensions
import dravevel.input.ShaderProgram
import glsl.ShaderSource
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import step.RenderStep
import texture.TextureUtils
import zm.s_2
import java.nio.FloatBuffer

class RenderPipeline (idx:Int, placeHolder: ResourceBrush) : RenderStep {
    val holder= placeHolder
    val size = placeHolder.toSize().scaleTo(idx)
    val filterChain = FilterStage(
        size,
        ShaderProgram(
            ShaderSource(
                "\n            attribute vec4 position;\n            attribute vec4 inputTextureCoordinate;\n            \n            varying vec2 textureCoordinate;\n            \n            void main()\n            {\n                gl_Position = position;\n                textureCoordinate = inputTextureCoordinate.xy;\n            }\n            ",
                "\n            varying highp vec2 textureCoordinate;\n            uniform sampler2D inputImageTexture;\n            uniform sampler2D inputImageTexture2;\n            \n            void main()\n            {\n                 gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n            } \n            ",
                emptyValue()
            )
        ),
        2
    )
    var textureId=-1
    val mutex= Mutex()

    /**
     * The lock keeps concurrent applyFrame calls from interleaving; the texture goes in under key
     * 0, and the chain's result is returned, which FrameDrawLoop passes on to the main pipeline.
     */
    suspend override fun applyFrame(frameBuffer:Int): Int {
        return mutex.withLock {
            val map = mapOf(s_2(0) to textureId)
            filterChain.process(frameBuffer,map,false)
        }
    }

    suspend override fun draw(pos:FloatBuffer, uv:FloatBuffer, other:FloatBuffer) {
        // textureId is -1 before the first draw and after release; the id returned here is stored
        // and passed back in on the next draw.
        textureId = TextureUtils.updateTexture(holder.textureSource(),textureId)
        filterChain.initialize(pos,other)
        filterChain.present(size)
    }

    suspend override fun release() {
        TextureUtils.deleteTexture(textureId)
        textureId= -1
        filterChain.release()
    }

    suspend override fun onSurfaceChanged() {
        filterChain.onSurfaceChanged()
    }

    suspend override fun isEnabled(): Boolean = false

    suspend override fun getDefaultId(): Int = -1

    suspend override fun resize(newSize: Dimensions) {
        filterChain.resize(newSize)
    }
}
