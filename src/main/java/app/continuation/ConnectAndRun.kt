package app.continuation

import billing.connect
import callbacks.NoOpListener
import u3.b_2
import u3.c_2

suspend fun b_2.connectAndRun(
    block: suspend c_2.() -> Any?
): Any? {
    c = NoOpListener(2)

    val client: c_2 = a()
    // The client is connected before the block runs against it.
    client.connect()

    // The client is released whether the block returns or throws.
    return try {
        client.block()
    } finally {
        client.a()
    }
}
