/*
 * Applies an x_2 options object to a SocketChannel. For each option it uses either the a_2 helpers
 * with StandardSocketOptions or the older java.net.Socket setters, depending on whether
 * StandardSocketOptions could be loaded. Fields b, c and d of x_2 give the traffic class,
 * reuse-address and reuse-port. The subtype v_2 adds buffer sizes, and w_2 adds linger, keep-alive
 * and no-delay. Unset values are skipped: a traffic class of zero, buffer sizes of zero or below,
 * a negative linger and a null keep-alive. Reuse-port is always set reflectively through y_2.
 */
package socket;

import androidx.work.impl.background.systemjob.a_2;

import socket.v_2;
import socket.w_2;
import socket.x_2;
import socket.y_2;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.StandardSocketOptions;
import java.nio.channels.DatagramChannel;
import java.nio.channels.ServerSocketChannel;
import java.nio.channels.SocketChannel;
import java.util.Map;

public abstract class SocketOptionsApplier {
    /**
     * True when java.net.StandardSocketOptions can be loaded; it is decided once, in the static
     * block, and every branch below reads it.
     */
    public static final boolean hasStandardSocketOptions;

    static {
        boolean available;
        try {
            // Only the class's presence is tested; a missing class selects the legacy Socket
            // setters instead of failing.
            Class.forName("java.net.StandardSocketOptions");
            available = true;
        } catch (ClassNotFoundException e) {
            available = false;
        }
        hasStandardSocketOptions = available;
    }

    public static final void applyOptions(SocketChannel socketChannel, x_2 socketOptions) throws IOException, IllegalAccessException, InvocationTargetException {
        Number datagramReceiveSize;
        Number datagramSendSize;
        // A traffic class of 0 means the option is left unchanged; otherwise only the low 8 bits
        // are passed, so 0x1B8 becomes 0xB8 (184).
        boolean noTrafficClass = socketOptions.b == 0;
        boolean useStandardOptions = SocketOptionsApplier.hasStandardSocketOptions;
        if (!noTrafficClass) {
            if (useStandardOptions) {
                a_2.q(socketChannel, StandardSocketOptions.IP_TOS, socketOptions.b & 255);
            } else {
                socketChannel.socket().setTrafficClass(socketOptions.b & 255);
            }
        }
        // Reuse-address is only ever switched on, never explicitly off.
        if (socketOptions.c) {
            if (useStandardOptions) {
                a_2.p(socketChannel, StandardSocketOptions.SO_REUSEADDR, Boolean.TRUE);
            } else {
                socketChannel.socket().setReuseAddress(true);
            }
        }
        if (socketOptions.d) {
            Object reusePortOption = y_2.a();
            Method setOption = y_2.b;
            bd.b_2.x(setOption);
            // Reflective setOption call with y_2.a() as the option. An exception thrown inside it
            // arrives wrapped in an InvocationTargetException, which this method declares.
            setOption.invoke(socketChannel, new Object[]{reusePortOption, Boolean.TRUE});
        }
        // Buffer sizes apply only to the v_2 subtype. A size of 0 or below counts as absent and
        // leaves the current setting. intValue truncates, so a Long of 4294967296 reads as 0 and
        // is skipped, while 65536 is applied.
        if (socketOptions instanceof v_2) {
            Number receiveSize = ((v_2) socketOptions).f;
            Number positiveReceiveSize = receiveSize.intValue() > 0 ? receiveSize : null;
            if (positiveReceiveSize != null) {
                int size = positiveReceiveSize.intValue();
                if (useStandardOptions) {
                    a_2.q(socketChannel, StandardSocketOptions.SO_RCVBUF, size);
                } else {
                    socketChannel.socket().setReceiveBufferSize(size);
                }
            }
            // The send size follows the same positive-only rule as the receive size.
            Number sendSize = ((v_2) socketOptions).e;
            if (sendSize.intValue() <= 0) {
                sendSize = null;
            }
            if (sendSize != null) {
                int size = sendSize.intValue();
                if (useStandardOptions) {
                    a_2.q(socketChannel, StandardSocketOptions.SO_SNDBUF, size);
                } else {
                    socketChannel.socket().setSendBufferSize(size);
                }
            }
        }
        if (socketOptions instanceof w_2) {
            Number linger = ((w_2) socketOptions).h;
            // A linger of 0 is applied (the legacy setter gets on=true with 0 seconds), while a
            // negative value skips the option entirely.
            Number validLinger = linger.intValue() < 0 ? null : linger;
            if (validLinger != null) {
                int lingerValue = validLinger.intValue();
                if (useStandardOptions) {
                    a_2.q(socketChannel, StandardSocketOptions.SO_LINGER, lingerValue);
                } else {
                    socketChannel.socket().setSoLinger(true, lingerValue);
                }
            }
            // Keep-alive has three states: null leaves it untouched, and true or false is applied
            // as given.
            Boolean keepAlive = ((w_2) socketOptions).i;
            if (keepAlive != null) {
                boolean keepAliveValue = keepAlive.booleanValue();
                if (useStandardOptions) {
                    a_2.p(socketChannel, StandardSocketOptions.SO_KEEPALIVE, Boolean.valueOf(keepAliveValue));
                } else {
                    socketChannel.socket().setKeepAlive(keepAliveValue);
                }
            }
            // Unlike the other w_2 options, no-delay is always written, so false actively turns it
            // off.
            if (useStandardOptions) {
                a_2.p(socketChannel, StandardSocketOptions.TCP_NODELAY, Boolean.valueOf(((w_2) socketOptions).g));
            } else {
                socketChannel.socket().setTcpNoDelay(((w_2) socketOptions).g);
            }
        }
        // Server-channel branch: repeats reuse-address and reuse-port through the
        // ServerSocketChannel variants, with y_2.c as the reflective method.
        if (((Object) socketChannel) instanceof ServerSocketChannel) {
            if (socketOptions.c) {
                if (useStandardOptions) {
                    a_2.n((ServerSocketChannel) (Object) socketChannel, StandardSocketOptions.SO_REUSEADDR, Boolean.TRUE);
                } else {
                    ((ServerSocketChannel) (Object) socketChannel).socket().setReuseAddress(true);
                }
            }
            if (socketOptions.d) {
                Map optionMap = y_2.a;
                ServerSocketChannel serverSocketChannel = (ServerSocketChannel) (Object) socketChannel;
                Object reusePortOption = y_2.a();
                Method setOption = y_2.c;
                bd.b_2.x(setOption);
                setOption.invoke(serverSocketChannel, new Object[]{reusePortOption, Boolean.TRUE});
            }
        }
        // Datagram branch: repeats traffic class, reuse-address, reuse-port (through y_2.d) and
        // buffer sizes with the DatagramChannel variants, under the same skip rules as above.
        if (((Object) socketChannel) instanceof DatagramChannel) {
            boolean noDatagramTrafficClass = socketOptions.b == 0;
            if (!noDatagramTrafficClass) {
                if (useStandardOptions) {
                    a_2.m((DatagramChannel) (Object) socketChannel, StandardSocketOptions.IP_TOS, socketOptions.b & 255);
                } else {
                    ((DatagramChannel) (Object) socketChannel).socket().setTrafficClass(socketOptions.b & 255);
                }
            }
            if (socketOptions.c) {
                if (useStandardOptions) {
                    a_2.l((DatagramChannel) (Object) socketChannel, StandardSocketOptions.SO_REUSEADDR, Boolean.TRUE);
                } else {
                    ((DatagramChannel) (Object) socketChannel).socket().setReuseAddress(true);
                }
            }
            if (socketOptions.d) {
                Map optionMap = y_2.a;
                DatagramChannel datagramChannel = (DatagramChannel) (Object) socketChannel;
                Object reusePortOption = y_2.a();
                Method setOption = y_2.d;
                bd.b_2.x(setOption);
                setOption.invoke(datagramChannel, new Object[]{reusePortOption, Boolean.TRUE});
            }
            // As on the stream path, a size at or below zero is skipped, for example 0 or -1.
            if (socketOptions instanceof v_2) {
                Number receiveSize = ((v_2) socketOptions).f;
                if (receiveSize.intValue() > 0) {
                    datagramReceiveSize = receiveSize;
                } else {
                    datagramReceiveSize = null;
                }
                if (datagramReceiveSize != null) {
                    int size = datagramReceiveSize.intValue();
                    if (useStandardOptions) {
                        a_2.m((DatagramChannel) (Object) socketChannel, StandardSocketOptions.SO_RCVBUF, size);
                    } else {
                        ((DatagramChannel) (Object) socketChannel).socket().setReceiveBufferSize(size);
                    }
                }
                Number sendSize = ((v_2) socketOptions).e;
                if (sendSize.intValue() > 0) {
                    datagramSendSize = sendSize;
                } else {
                    datagramSendSize = null;
                }
                if (datagramSendSize != null) {
                    int size = datagramSendSize.intValue();
                    if (useStandardOptions) {
                        a_2.m((DatagramChannel) (Object) socketChannel, StandardSocketOptions.SO_SNDBUF, size);
                    } else {
                        ((DatagramChannel) (Object) socketChannel).socket().setSendBufferSize(size);
                    }
                }
            }
        }
    }
}
