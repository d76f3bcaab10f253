/*
 * Pull-style byte source that reads into a buffer and must be closed.
 */
package analytics;

import java.io.Closeable;
import java.io.IOException;

import okio.Buffer;

public interface Source extends Closeable {
    long read(Buffer sink, long byteCount) throws IOException;
}
