/*
 * Keeps a socket together with its read and write channels, all fixed at construction. Both
 * channels arrive as d0_2 and are stored as h0_2 and k0_2.
 */
package socket;

import socket.r_2;

import io.ktor.utils.io.d0_2;
import io.ktor.utils.io.h0_2;
import io.ktor.utils.io.k0_2;

public final class SocketChannels {

    public final r_2 socket;
    public final h0_2 readChannel;
    public final k0_2 writeChannel;

    public SocketChannels(r_2 socket, d0_2 readChannel, d0_2 writeChannel) {
        this.socket = socket;
        this.readChannel = readChannel;
        this.writeChannel = writeChannel;
    }
}
