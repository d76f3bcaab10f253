// Stand-in for the GL photo-editing library's finger detector, which is not in the tree: it holds the
// listener the project's GLView tells of a second finger.
package finger

class FingerDetector(@JvmField val listener: Any?)
