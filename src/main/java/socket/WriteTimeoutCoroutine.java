/*
 * Single-argument suspend lambda holding one channel. Its body gives $channel.a a newly built
 * SocketTimeoutException and returns z_2.a, ignoring the argument it was resumed with. create
 * makes a copy bound to the new continuation, and invoke runs that copy immediately.
 */
package socket;

import io.ktor.utils.io.e0_2;

import java.net.SocketTimeoutException;

import zm.z_2;

public final class WriteTimeoutCoroutine extends fn.l_2 implements ln.k_2 {
    public final e0_2 $channel;

    public WriteTimeoutCoroutine(e0_2 channel, dn.d_2 continuation) {
        super(1, continuation);
        this.$channel = channel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        en.b_2.c();
        kd.b_2.O(obj);
        // A new exception instance is created each time the body runs.
        SocketTimeoutException socketTimeoutException = new SocketTimeoutException();
        this.$channel.a(socketTimeoutException);
        return z_2.a;
    }

    @Override
    public final dn.d_2 create(dn.d_2 continuation) {
        return new WriteTimeoutCoroutine(this.$channel, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((WriteTimeoutCoroutine) create((dn.d_2) obj)).invokeSuspend(z_2.a);
    }
}
