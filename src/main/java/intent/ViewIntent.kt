package intent

/** Base of the style picker's events (SelectStyleViewModel.onEvent). */
abstract class ViewIntent
