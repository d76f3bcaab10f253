/*
 * Contract for an object that exposes its SelectableChannel and can be closed or disposed.
 */
package nio.selector;

import java.io.Closeable;
import java.nio.channels.SelectableChannel;

import kotlinx.coroutines.DisposableHandle;

public interface Selectable
  extends Closeable, DisposableHandle
{
    SelectableChannel getChannel();
}
