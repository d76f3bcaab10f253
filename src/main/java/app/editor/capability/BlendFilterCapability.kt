package app.editor.capability

import app.render.RenderResult
import app.render.RenderData
import app.render.RenderView
import com.mirator.aiart.R
import graph.flow.StreamState
import dravevel.input.ShaderProgram
import dravevel.shader.ShaderSource
import pipeline.capability.EditorCapability
import pipeline.filters.NodeFilter
import pipeline.steps.NodeEntry
import reflect.signatures.LoadingOverlay
import ads.geometry.Dimensions
import android.os.Handler
import android.os.Looper

/**
 * Builds a normal-blend graph from the base and mask resources of [capability],
 * renders it and posts the result.
 */
class BlendFilterCapability(
    val capability: RenderView,
    dimensions: Dimensions
) : EditorCapability(capability) {

    /**
     * The blend needs both inputs, so nothing is rendered or posted when either resource is
     * missing.
     */
    override suspend fun process() {
        if (capability.baseResource == null) return
        if (capability.renderEngine == null) return

        // Register the base and mask resources as graph nodes
        val streamState = StreamState(0)
        
        // Node ids are stored on the capability because the edges below read them back from there.
        val resourceNode = streamState.registerSession(capability.baseResource!!, "rsc_base_resource_node")
        capability.baseNodeId = resourceNode

        val overlayNode = streamState.registerSession(capability.renderEngine!!, "rsc_mask_resource_node")
        capability.maskNodeId = overlayNode

        // Normal blend shader, fragment source read from R.raw.normal_blend_frag
        val program = ShaderProgram(
            ShaderSource(
                vertexShader = "\n            attribute vec4 position;\n            attribute vec4 inputTextureCoordinate;\n            \n            varying vec2 textureCoordinate;\n            \n            void main()\n            {\n                gl_Position = position;\n                textureCoordinate = inputTextureCoordinate.xy;\n            }\n            ",
                fragmentShader = LoadingOverlay.readRawText(R.raw.normal_blend_frag, capability.context),
                handler = Handler(Looper.getMainLooper())
            )
        )
        
        // Add the blend node; the base resource feeds input 0, the mask input 1
        streamState.nodes[++streamState.lastNodeId] = NodeEntry(NodeFilter(program, false), "cmp_normal_blend")
        // The pre-increment gives the blend node the id after the mask node, so lastNodeId now
        // refers to it.
        val blendNodeId = streamState.lastNodeId
        
        streamState.addEdge(capability.baseNodeId!!, blendNodeId, 0)
        // The shader input slot depends on this index, so swapping 0 and 1 exchanges base and
        // mask.
        streamState.addEdge(capability.maskNodeId!!, blendNodeId, 1)

        // Render the graph
        capability.layers = streamState.process(capability.dimensions!!, 2)
        capability.renderScheduler = zm.s_2(capability.maskNodeId!!)
        
        // Publish the rendered result
        capability.interactor.output.postValue(
            RenderResult(
                data = RenderData(capability.layers!!, capability.dimensions!!)
            )
        )
    }
}
