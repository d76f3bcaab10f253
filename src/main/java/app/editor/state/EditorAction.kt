package app.editor.state

/** Base of the events the result screen hands to ResultViewModel.onEvent. */
abstract class EditorAction
