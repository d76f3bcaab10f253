package core

/** A dependency of a component (app.adapter.MultiAdapter kind 2 holds one). */
open class Dependency
