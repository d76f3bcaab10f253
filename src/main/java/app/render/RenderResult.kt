package app.render

import ads.geometry.Dimensions
import layer.LayerStack

/** The rendered layers of the editor's graph and their size (BlendFilterCapability posts them). */
class RenderData(val layers: LayerStack, val dimensions: Dimensions)

/** A render of the editor's graph, as the render interactor's output publishes it. */
class RenderResult(val data: RenderData)
