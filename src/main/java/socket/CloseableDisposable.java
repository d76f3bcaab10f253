package socket;

import kotlinx.coroutines.DisposableHandle;

import java.io.Closeable;

/**
 * Combines Closeable with DisposableHandle. dispose() is redeclared here as DisposableHandle's method.
 */
public interface CloseableDisposable extends Closeable, DisposableHandle {
    @Override
    void dispose();
}
