/*
 * A checked exception that carries a message string and nothing else.
 */
package app.mirevel;

public class AdException extends Exception {
    public AdException(String msg) {
        super(msg);
    }
}
