// Stand-ins for the GL photo-editing library's graph nodes (pipeline.filters.NodeFilter,
// pipeline.steps.NodeEntry), which are not in the tree: a shader program (the project's
// dravevel.input.ShaderProgram, held untyped here) as a node of the render graph, and a named node.
package pipeline.filters

class NodeFilter(val program: Any, val keepOutput: Boolean)
