/*
 * Runs one frame of drawing. It counts frames and refreshes the logged frame rate about once a
 * second, then sets the clear color. It picks a filter by renderer.phase, has it render into
 * renderer.frameBuffer, and hands the returned id to renderer.pipeline under key 0. All of this
 * happens between calls that take renderer.queueA and renderer.queueB. State lives on the shared
 * GLRenderer, so frames, startTime and fps carry over between calls.
 */
package app.gl.render

import android.opengl.GLES20
import android.util.Log
import enums.ordinalOf
import zm.s_2

class FrameDrawLoop (private val renderer: GLRenderer){
    suspend fun run(){
        renderer.frames++

        val endTime = System.currentTimeMillis()
        val diffTime = endTime - renderer.startTime

        // recompute the frame rate once at least a second has passed
        if (diffTime >= 1000) {
            val elapsedSeconds = diffTime.toDouble() * 0.001
            renderer.fps = renderer.frames.toDouble() / elapsedSeconds.toDouble()
            renderer.frames = 0
            renderer.startTime = System.currentTimeMillis()
        }

        Log.d(
            "GLRendererTAG",
            "onDrawFrame: " + Thread.currentThread().name + " FPS -> " + renderer.fps + " "
        )

        GLES20.glClearColor(0.9607f, 0.9607f, 0.9607f, 1.0f)
        com.bumptech.glide.c_2.i(renderer.queueA)

        // Stays -1 if the chosen filter is null or the phase takes neither branch, and that -1 is
        // still passed to the pipeline and the queue call below.
        var existingFrameBufferTarget:Int= -1
        var newFrameBufferTarget:Int= -1
        var resultHolder: Boolean? = null
        when (ordinalOf(renderer.phase)) {
            0 -> {
                renderer.secondaryFilter?.let {
                    existingFrameBufferTarget=it.applyFrame(renderer.frameBuffer)
                    newFrameBufferTarget=it.getDefaultId()
                    resultHolder=it.isEnabled()
                }
            }
            1 -> {
                renderer.primaryFilter?.let {
                    existingFrameBufferTarget=it.applyFrame(renderer.frameBuffer)
                    newFrameBufferTarget=it.getDefaultId()
                    resultHolder=it.isEnabled()
                }
            }
        }
        val map= mapOf(s_2(0) to existingFrameBufferTarget)
        renderer.pipeline.process(0,map,false)

        com.bumptech.glide.c_2.h(renderer.queueB,existingFrameBufferTarget,renderer.frameBuffer)
    }
}
