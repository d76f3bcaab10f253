package app.result.screen

/** Base of the one-shot events ResultViewModel emits to the result screen (handled by ResultEventHandler). */
abstract class ResultScreenEvent
