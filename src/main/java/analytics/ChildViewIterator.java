package analytics;

import android.view.ViewGroup;

import java.util.Iterator;

/**
 * Iterates over the children of a ViewGroup by index.
 */
public final class ChildViewIterator implements Iterator {
	/**
	 * The child count is fixed at construction, so adding or removing children while iterating,
	 * other than through remove(), is not reflected in hasNext.
	 */
	public int count;
	public final ViewGroup parent;
	public int index = 0;

	public ChildViewIterator(ViewGroup parent) {
		this.parent = parent;
		this.count = parent.getChildCount();
	}

	@Override
	public final boolean hasNext() {
		return this.index < this.count;
	}

	@Override
	public final Object next() {
		int index = this.index++;
		return this.parent.getChildAt(index);
	}

	@Override
	public final void remove() {
		// Removes the child last returned by next().
		int index = this.index - 1;
		ViewGroup parent = this.parent;
		parent.removeViewAt(index);
		this.index = index;
		this.count--;
	}
}
