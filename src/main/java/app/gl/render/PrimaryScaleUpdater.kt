/*
 * Swaps in a new primary filter: the old one is notified and released first, and the new one is
 * drawn with the renderer's buffers and sized to the current surface. The given size is then
 * written to the scalex and scaley uniforms.
 */
package app.gl.render

import ads.geometry.Dimensions
import dravevel.input.FloatValue
import step.RenderStep

class PrimaryScaleUpdater (
    private val renderer: GLRenderer,
    private val filter: RenderStep,
    private val size:Dimensions
){
    suspend fun update(){
            renderer.primaryFilter?.let {
                it.onSurfaceChanged()
                it.release()
            }

            renderer.primaryFilter=filter
            filter.draw(renderer.cubeBuffer,renderer.surfaceCubeBuffer,renderer.textureBuffer)
            filter.resize(renderer.surfaceSize)

            renderer.program.setUniformValue("scalex",FloatValue(size.width))
            renderer.program.setUniformValue("scaley",FloatValue(size.height))
    }
}
