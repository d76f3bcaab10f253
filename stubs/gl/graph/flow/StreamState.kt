// Stand-in for the GL photo-editing library's render graph (graph.flow.StreamState), which is not in
// the tree: nodes by id (resources and filters), edges into numbered input slots, and process, which
// gives the graph's layers. This stand-in draws nothing: each resource node becomes an image layer
// that shows its resource as it was handed in, keyed by its node id.
package graph.flow

import ads.geometry.Dimensions
import layer.ImageLayer
import layer.LayerStack
import resource.ResourceBrush
import zm.s_2

class StreamState(val id: Int) {
    val nodes = LinkedHashMap<Int, Any>()
    var lastNodeId = 0
    val edges = ArrayList<Triple<Int, Int, Int>>()

    /** Adds a resource as a node and gives its id. */
    fun registerSession(resource: ResourceBrush, name: String): Int {
        nodes[++lastNodeId] = resource
        return lastNodeId
    }

    fun addEdge(from: Int, to: Int, slot: Int) {
        edges.add(Triple(from, to, slot))
    }

    fun process(size: Dimensions, passes: Int): LayerStack =
        LayerStack(nodes.filterValues { it is ResourceBrush }
            .map { (nodeId, resource) -> s_2(nodeId) to ImageLayer(nodeId, resource as ResourceBrush) }.toMap())
}
