/*
 * A callback interface that receives a single int value.
 */
package app.mirevel;

public interface IntListener {
    void onValue(int value);
}
