// Stand-in for a relocated library type that is not in this tree: the holder of a type that the
// last kind of app.edit.api.ComposeActionLambda hands to typeops.TypeRefinement. Nothing builds a
// lambda of that kind, so the holder carries nothing.
package typemodel

open class TypeHolder
