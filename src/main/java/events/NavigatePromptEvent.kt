package events

/** Opens the prompt generator. */
object NavigatePromptEvent : NavEvent
