package actions

/**
 * One of the roles of app.network.NetworkHelper (a class that joins several library parts); no
 * member of it is called.
 */
interface ContextClickAction
