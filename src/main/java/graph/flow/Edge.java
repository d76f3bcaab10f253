/*
 * Immutable connection between two int-identified endpoints, with a port number and an active
 * flag. equals compares all four fields, hashCode mixes them with the usual 31 multiplier, and
 * toString renders the three ints through PermissionKey.format.
 */
package graph.flow;

import keys.PermissionKey;

public final class Edge {
    public final int source;
    public final int destination;
    public final int connectionPort;
    public final boolean active;

    /**
     * The parameter order differs from the field order because active comes second, so positional
     * call sites must follow this signature.
     */
    public Edge(int source, boolean active, int destination, int connectionPort) {
        this.source = source;
        this.destination = destination;
        this.connectionPort = connectionPort;
        this.active = active;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Edge)) {
            return false;
        } else {
            Edge otherEdge = (Edge) other;
            if (this.source != otherEdge.source) {
                return false;
            } else if (this.destination != otherEdge.destination) {
                return false;
            } else if (this.connectionPort != otherEdge.connectionPort) {
                return false;
            } else {
                return this.active == otherEdge.active;
            }
        }
    }

    @Override
    public final int hashCode() {
        // With source 1, destination 2, port 3 and active true, the steps give 33, then 1026, then
        // 31806, and the hash is 31807.
        int result = this.source;
        result = result * 31 + this.destination;
        result = result * 31 + this.connectionPort;
        result = result * 31;
        int activeHash = this.active ? 1 : 0;
        // This step keeps activeHash at 0 or 1, so true adds exactly 1.
        activeHash = activeHash != 0 ? 1 : 0;
        return result + activeHash;
    }

    @Override
    public final String toString() {
        String sourceText = PermissionKey.format(this.source);
        String destinationText = PermissionKey.format(this.destination);
        String portText = PermissionKey.format(this.connectionPort);
        return "Edge(source=" + sourceText + ", destination=" + destinationText + ", connectionPort=" + portText + ", active=" + this.active + ")";
    }
}
