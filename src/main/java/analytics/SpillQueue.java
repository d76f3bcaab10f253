/*
 * Presents a QueueSource plus items offered in memory as one queue. Items read from the source are
 * cached in head. Newly offered items wait in tail until flush appends them to the source. size
 * counts the source items plus the tail. sourceConsumed becomes true once head holds every source
 * item, and from then on, reads past head go straight to tail. Removals also drop items from the
 * source. close flushes before closing a Closeable source, and finalize calls close.
 */
package analytics;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;
import java.util.LinkedList;

public final class SpillQueue extends SignalQueue implements Flushable, Closeable {
	public final QueueSource source;
	public final LinkedList head;
	public final LinkedList tail;
	public int size;
	public boolean sourceConsumed;

	public SpillQueue(ResultPromptField source) {
		this.source = source;
		this.head = new LinkedList();
		this.tail = new LinkedList();
		this.size = source.count;
		this.sourceConsumed = this.size == 0;
	}

	@Override
	public final void removeFirst(int amount) {
		if (amount < 1 || amount > this.size) {
			throw new IndexOutOfBoundsException();
		}

		LinkedList head = this.head;
		int headSize = head.size();
		QueueSource source = this.source;
		if (amount <= headSize) {
			SdkUtils.removeFirst(head, amount);
			source.removeFirst(amount);
		} else {
			head.clear();
			LinkedList tail = this.tail;
			// Example: size 10 with 2 items in tail and none cached in head. Removing 5 gives
			// excess -3, so only 5 source items go. Removing 9 gives excess 1, so the source is
			// cleared and 1 tail item is dropped too.
			int excess = amount + tail.size() - this.size;

			if (excess < 0) {
				source.removeFirst(amount);
			} else {
				source.clear();
				this.sourceConsumed = true;
				if (excess > 0) {
					SdkUtils.removeFirst(tail, excess);
				}
			}
		}

		this.size -= amount;
	}

	@Override
	public final void close() throws IOException {
		QueueSource source = this.source;

		try {
			this.flush();
		} finally {
			if (source instanceof Closeable) {
				((Closeable) source).close();
			}
		}

	}

	@Override
	public final void finalize() throws Throwable {
		this.close();
		super.finalize();
	}

	@Override
	public final void flush() {
		LinkedList tail = this.tail;
		if (!tail.isEmpty()) {
			QueueSource source = this.source;
			source.addAll(tail);
			// Once the source is fully cached, the flushed items also go into head, so head keeps
			// mirroring the whole source.
			if (this.sourceConsumed) {
				this.head.addAll(tail);
			}

			tail.clear();
		}
	}

	@Override
	public final Object get(int index) {
		if (index < 0 || index >= this.size) {
			throw new IndexOutOfBoundsException();
		}

		LinkedList head = this.head;
		int headSize = head.size();

		if (index < headSize) {
			return head.get(index);
		}
		boolean sourceConsumed = this.sourceConsumed;
		LinkedList tail = this.tail;
		if (sourceConsumed) {
			return tail.get(index - headSize);
		}
		QueueSource source = this.source;
		// Caches every source item from the current head length up to index, so a later get or
		// peek for those items is served from head.
		if (index < source.size()) {
			Object item = null;

			while (headSize <= index) {
				item = source.get(headSize);
				head.add(item);
				++headSize;
			}

			if (index + 1 + tail.size() == this.size) {
				this.sourceConsumed = true;
			}

			return item;
		} else {
			return tail.get(index - source.size());
		}
	}

	@Override
	public final boolean offer(Object o) {
		this.tail.add(o);
		++this.size;
		return true;
	}

	@Override
	public final Object peek() {
		int size = this.size;
		if (size < 1) {
			return null;
		}

		LinkedList head = this.head;
		if (!head.isEmpty()) {
			return head.element();
		}

		boolean sourceConsumed = this.sourceConsumed;
		LinkedList tail = this.tail;
		if (sourceConsumed) {
			return tail.element();
		}

		QueueSource source = this.source;
		Object first = source.peek();
		head.add(first);
		int total = head.size() + tail.size();
		if (size == total) {
			this.sourceConsumed = true;
		}
		return first;
	}

	@Override
	public final Object poll() {
		int size = this.size;
		if (size < 1) {
			return null;
		}

		LinkedList head = this.head;
		boolean empty = head.isEmpty();
		QueueSource source = this.source;
		Object item;

		if (!empty) {
			item = head.remove();
			source.removeFirst(1);
		} else {
			boolean sourceConsumed = this.sourceConsumed;
			LinkedList tail = this.tail;
			if (sourceConsumed) {
				item = tail.remove();
			} else {
				// If only this item was left in the source (size equals tail plus one), the rest
				// of the queue lives in tail.
				item = source.remove();
				int size2 = tail.size() + 1;
				if (size == size2) {
					this.sourceConsumed = true;
				}
			}
		}

		this.size--;
		return item;
	}

	@Override
	public final int size() {
		return this.size;
	}
}
