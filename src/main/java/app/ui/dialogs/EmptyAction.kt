package app.ui.dialogs

/** Action that does nothing. */
object EmptyAction : Function0<Unit> { override fun invoke() {} }
