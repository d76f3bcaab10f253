package ui.obneto

/**
 * A remembered callback with the index its composable gave it; invoking it hands the value on.
 */
class PromptEditorState(val callback: (Any?) -> Unit, val index: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        callback(value)
    }
}
