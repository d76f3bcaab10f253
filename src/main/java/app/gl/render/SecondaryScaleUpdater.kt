/*
 * Applies the same replacement steps as PrimaryScaleUpdater to renderer.secondaryFilter, then also
 * updates the renderer's phase.
 */
package app.gl.render

import ads.geometry.Dimensions
import dravevel.input.FloatValue
import step.RenderStep

class SecondaryScaleUpdater (
    private val renderer: GLRenderer,
    private val filter: RenderStep,
    private val size:Dimensions
){
    suspend fun update(){
            renderer.secondaryFilter?.let {
                it.onSurfaceChanged()
                it.release()
            }

            renderer.secondaryFilter=filter
            filter.draw(renderer.cubeBuffer,renderer.surfaceCubeBuffer,renderer.textureBuffer)
            filter.resize(renderer.surfaceSize)

            renderer.program.setUniformValue("scalex",FloatValue(size.width))
            renderer.program.setUniformValue("scaley",FloatValue(size.height))

            // FrameDrawLoop reads this phase every frame to choose between secondaryFilter and
            // primaryFilter, so unlike the primary updater this one also changes which filter gets
            // drawn.
            renderer.phase = 1
        }
}
