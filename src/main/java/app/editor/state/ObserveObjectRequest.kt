package app.editor.state

/** The modes button of the result screen; ResultViewModel emits the event that opens the mode picker. */
object ObserveObjectRequest : EditorAction()
