package app.continuation

import billing.connect
import kotlinx.coroutines.CompletableDeferred
import app.compose.MultiCallback
import u3.b_2
import u3.c_2

suspend fun b_2.buildAndCollect(
    block: suspend c_2.() -> Unit
): MutableList<Any> {

    val deferred = CompletableDeferred<MutableList<Any>>(null)

    c = MultiCallback(deferred, 1)

    // Connecting and running the block happen before the try, so the client is released only after
    // both have returned.
    val client: c_2 = a().apply {
        connect()
        block()
    }

    // Waits for the result delivered through the listener, then releases the client.
    return try {

        deferred.await()

    } finally {
        client.a()
    }
}
