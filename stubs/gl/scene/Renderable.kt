// Stand-in for the GL photo-editing library's scene renderable (scene.Renderable), which is not in the
// tree: a render step that can be placed in the renderer's scene.
package scene

import step.RenderStep

interface Renderable : RenderStep
