/*
 * Value type holding a required name; equality, hashing and text all derive from that name alone,
 * and toString builds the quoted form through a shared string helper.
 */
package app.event;

import unnamed.ComposeHelpers;

public final class Encoding {
    public final String name;

    public Encoding(String name) {
        if (name == null) {
            throw new NullPointerException("name is null");
        }
        this.name = name;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Encoding)) {
            return false;
        }
        return name.equals(((Encoding) o).name);
    }

    @Override
    public final int hashCode() {
        // Equal names always give equal hashes because the XOR constant is fixed.
        return name.hashCode() ^ 0xf4243;
    }

    @Override
    public final String toString() {
        return ComposeHelpers.finish(new StringBuilder("Encoding{name=\""), name, "\"}");
    }
}
