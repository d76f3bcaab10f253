package app.result

/** The items of a style list (read by app/bottomsheet/DrawerLambda kind 1, which lays them out). */
class StyleListConfig(val items: List<*>)
