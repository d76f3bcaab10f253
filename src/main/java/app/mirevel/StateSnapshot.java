/*
 * A serializable holder of two flags and a count, all in public mutable fields.
 */
package app.mirevel;

import java.io.Serializable;

public final class StateSnapshot implements Serializable {
    public boolean flagE;
    public boolean flagD;
    public int count;
}
