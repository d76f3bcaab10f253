package socket;

import bq.x0_2;

import java.io.Closeable;

/**
 * Combines Closeable with x0_2. dispose() is redeclared here as x0_2's method.
 */
public interface CloseableDisposable extends Closeable, x0_2 {
    @Override
    void dispose();
}
