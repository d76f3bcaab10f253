package app.editor.state

/** A result collection was picked; ResultViewModel emits SelectCollection for it. */
data class SelectCollectionEditorAction(val selectedCollection: Int) : EditorAction()
