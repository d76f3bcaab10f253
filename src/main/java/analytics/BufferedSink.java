/*
 * Buffers writes in memory in front of a RawSink. Each write method checks the closed flag,
 * appends to the Buffer and then calls emitCompleteSegments, which passes everything except a
 * still-writable tail segment on to the raw sink. flush hands over every buffered byte and then
 * flushes the raw sink. close writes what is left, closes the raw sink and marks this sink closed.
 * After that, every write, flush or emitCompleteSegments call throws IllegalStateException, and
 * close returns at once.
 */
package analytics;

import java.io.IOException;
import java.nio.charset.Charset;

public final class BufferedSink implements Sink {
	public final Buffer buffer = new Buffer();
	public boolean closed;
	public final RawSink sink;

	public BufferedSink(RawSinkImpl sink) {
		this.sink = sink;
	}

	@Override
	public final void write(Buffer source, long byteCount) {
		if (this.closed) {
			throw new IllegalStateException("closed");
		} else {
			this.buffer.write(source, byteCount);
			this.emitCompleteSegments();
		}
	}

	@Override
	public final Sink writeInt(int i) {
		if (this.closed) {
			throw new IllegalStateException("closed");
		} else {
			this.buffer.writeInt(i);
			this.emitCompleteSegments();
			return this;
		}
	}

	@Override
	public final Sink writeLong(long v) {
		if (this.closed) {
			throw new IllegalStateException("closed");
		} else {
			this.buffer.writeLong(v);
			this.emitCompleteSegments();
			return this;
		}
	}

	@Override
	public final Sink writeUtf8(String string) {
		if (this.closed) {
			throw new IllegalStateException("closed");
		} else {
			this.buffer.writeUtf8(string);
			this.emitCompleteSegments();
			return this;
		}
	}

	@Override
	public final Sink writeByteString(ByteString byteString) {
		if (this.closed) {
			throw new IllegalStateException("closed");
		} else {
			Buffer buffer = this.buffer;
			if (byteString == null) {
				throw new IllegalArgumentException("byteString == null");
			} else {
				byteString.write(buffer);
				this.emitCompleteSegments();
				return this;
			}
		}
	}

	@Override
	public final void close() {
		RawSink raw = this.sink;
		if (this.closed) {
			return;
		}

		// The raw sink is closed even if the final write failed. Only the first failure is kept
		// and rethrown. closed is set before the rethrow, so a second close call does nothing.
		Throwable thrown;
		try {
			Buffer buffer = this.buffer;
			long size = buffer.size;
			if (size > 0L) {
				raw.write(buffer, size);
			}
			thrown = null;
		} catch (Throwable e) {
			thrown = e;
		}

		try {
			raw.close();
		} catch (Throwable e) {
			if (thrown == null) {
				thrown = e;
			}
		}

		this.closed = true;
		if (thrown != null) {
			Charset charset = IoUtil.CHARSET;
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Example: the buffer holds 10000 bytes, as one full 8192-byte segment plus an owned tail
	 * segment with pos 0 and limit 1808. Then 10000 - 1808 = 8192 bytes go to the raw sink and
	 * 1808 stay buffered. An empty buffer writes nothing.
	 */
	public final void emitCompleteSegments() {
		if (this.closed) {
			throw new IllegalStateException("closed");
		} else {
			Buffer buffer = this.buffer;
			long size = buffer.size;
			if (size == 0L) {
				size = 0L;
			} else {
				// A partially filled tail segment that can still be written to stays buffered
				BufferSegment tail = buffer.head.prev;
				int limit = tail.limit;
				if (limit < 8192 && tail.owner) {
					size -= (long) (limit - tail.pos);
				}
			}

			if (size > 0L) {
				this.sink.write(buffer, size);
			}

		}
	}

	@Override
	public final void flush() throws IOException {
		if (this.closed) {
			throw new IllegalStateException("closed");
		} else {
			Buffer buffer = this.buffer;
			long size = buffer.size;
			RawSink raw = this.sink;
			if (size > 0L) {
				raw.write(buffer, size);
			}

			raw.flush();
		}
	}

	@Override
	public final String toString() {
		return com.facebook.appevents.h_2.c("buffer(").append(this.sink).append(")").toString();
	}

	@Override
	public final Sink writeByte(int i) {
		if (this.closed) {
			throw new IllegalStateException("closed");
		} else {
			this.buffer.writeByte(i);
			this.emitCompleteSegments();
			return this;
		}
	}

	/**
	 * Rethrows any Throwable, checked or not, without declaring it. The caller writes "throw" only
	 * to end the method.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
