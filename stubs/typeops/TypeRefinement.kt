// Stand-in for a relocated library helper that is not in this tree: the refinement that the last
// kind of app.edit.api.ComposeActionLambda runs on a typemodel.TypeHolder. Nothing builds a lambda
// of that kind, so it refines nothing.
package typeops

import typemodel.TypeHolder

object TypeRefinement {
    fun refine(holder: TypeHolder) {
    }
}
