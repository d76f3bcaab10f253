// Stand-in for the GL photo-editing library's graph entry (pipeline.steps.NodeEntry), which is not in
// the tree: a node of the render graph with its name. See pipeline.filters.NodeFilter.
package pipeline.steps

class NodeEntry(val node: Any, val name: String)
