package drawer

/**
 * The drawer's navigator handle that the DI builds for DrawerViewModel and DrawerLoadCoroutine
 * hands on to DrawerStateCollector; it holds nothing.
 */
class DrawerState2
