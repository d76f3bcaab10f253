package x7

/** A state whose current value d() is what its saver keeps (app.continuation.LambdaSingletons.lambda9). */
interface q_2 {
    fun d(): Any?
}
