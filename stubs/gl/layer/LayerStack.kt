// Stand-in for the GL photo-editing library's rendered layer set, which is not in the tree: the layers
// of a processed graph by their key (callers read layersByKey and take the ImageLayer entries).
package layer

import zm.s_2

class LayerStack(@JvmField val layersByKey: Map<s_2, Any?>)
