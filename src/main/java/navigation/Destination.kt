package navigation

/** A destination of actions.NavigateTo; PresetStateEmitter names only Default. */
enum class Destination { Default }
