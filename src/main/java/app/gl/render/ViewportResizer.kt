/*
 * Applies a new surface size: it stores the size on the renderer, sets the GL viewport to cover
 * it, and resizes the pipeline and whichever filters are present.
 */
package app.gl.render

import android.opengl.GLES20
import ads.geometry.Dimensions

class ViewportResizer (
    private val renderer: GLRenderer,
    private val width:Int,
    private val height:Int
    ){
    suspend fun run(){
            // Assigned first because every later call in this method reads renderer.surfaceSize.
            renderer.surfaceSize = Dimensions(width,height)
            GLES20.glViewport(0, 0, width, height)
            renderer.pipeline.apply {
                resize(renderer.surfaceSize)
                present(renderer.surfaceSize)
            }

            renderer.secondaryFilter?.resize(renderer.surfaceSize)
            renderer.primaryFilter?.resize(renderer.surfaceSize)
    }
}
