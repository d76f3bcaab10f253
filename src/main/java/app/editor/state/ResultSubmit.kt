package app.editor.state

import app.home.components.ItemPosition

/** A result image was picked (or the selection moved after a removal); ResultViewModel emits SelectImage for it. */
data class ResultSubmit(val selectedImage: ItemPosition) : EditorAction()
