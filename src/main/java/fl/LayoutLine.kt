package fl

/** A line of a layout; e() is its size (app.continuation.LambdaSingletons' alignment lambdas read it). */
interface j_2 {
    fun e(): Int
}

/** An item placed on a line; a holds its cells, whose count is its size. */
interface c_2 {
    val a: Collection<*>
}
