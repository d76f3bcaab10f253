package nio.selector;

import java.io.Closeable;
import java.nio.channels.SelectableChannel;

import jobs.Disposable;

/**
 * Closeable and disposable wrapper around one selectable channel.
 */
public interface Selectable
  extends Closeable, Disposable
{
    SelectableChannel getChannel();
}
