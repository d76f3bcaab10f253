// Stand-in for the GL photo-editing library's editor host (f0.a_2, the base of app.render.RenderView),
// which is not in the tree: it only holds what the editor's operations and capabilities set and read
// (the loaded resources, their graph node ids, the rendered layers, the size, the brush and gesture
// listeners). It renders nothing itself.
package f0

import ads.geometry.Dimensions
import android.content.Context
import brush.BrushListenerBase
import gesture.GestureListener
import layer.LayerStack
import render.GlRenderOperationInteractor
import resource.ResourceBrush

open class a_2(
    @JvmField val context: Context,
    @JvmField val memoryClassMb: Int,
    @JvmField val interactor: GlRenderOperationInteractor
) {
    @JvmField var baseResource: ResourceBrush? = null
    @JvmField var maskResource: ResourceBrush? = null
    @JvmField var baseNodeId: Int? = null
    @JvmField var maskNodeId: Int? = null
    @JvmField var layers: LayerStack? = null
    @JvmField var dimensions: Dimensions? = null
    @JvmField var brushListener: BrushListenerBase? = null
    @JvmField var gestureListener: GestureListener? = null
    @JvmField var strength: Int = 0
}
