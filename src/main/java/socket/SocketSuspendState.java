/*
 * Continuation frame for a suspending call on a SocketChannel. On resume it stores the result,
 * sets the sign bit (0x80000000) of labelBits, and re-enters d5.g_2.f with itself as the only
 * non-null argument.
 */
package socket;

import socket.t_2;

import java.nio.channels.SocketChannel;

public final class SocketSuspendState extends fn.d_2 {
    public SocketChannel channel;
    public int labelBits;
    public t_2 pending;
    public Object result;

    public SocketSuspendState(dn.d_2 continuation) {
        super(continuation);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= 0x80000000;
        return d5.g_2.f(null, null, null, this);
    }
}
