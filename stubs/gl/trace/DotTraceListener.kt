// Stand-in for the GL photo-editing library's dot trace listener type, which is not in the tree (the
// view keeps none).
package trace

interface DotTraceListener
