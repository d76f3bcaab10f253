/*
 * A list view that reads through to a wrapped list until the first change, then copies it into its
 * own ArrayList. Later changes go to that copy, so the wrapped list is never modified by this
 * class.
 */
package analytics;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
import java.util.RandomAccess;

public final class CopyOnWriteList<E> extends AbstractList<E> implements RandomAccess, Serializable
{
    public final List<E> original;
    /**
     * Stays the same object as original until the first add, remove or set. After that it is a
     * private ArrayList copy.
     */
    public List<E> current;
    
    public CopyOnWriteList(final List<E> list) {
            this.original = list;
            this.current = list;
        }
    
    @Override
    public void add(final int index, final E obj) {
            // Only the first mutation copies; afterwards current differs from original and the
            // copy is edited in place.
            if (this.current == this.original) {
                this.current = new ArrayList<E>(this.original);
            }
            this.current.add(index, obj);
        }
    
    @Override
    public E get(final int index) {
            return this.current.get(index);
        }
    
    @Override
    public E remove(final int index) {
            if (this.current == this.original) {
                this.current = new ArrayList<E>(this.original);
            }
            return this.current.remove(index);
        }
    
    @Override
    public E set(final int index, final E obj) {
            if (this.current == this.original) {
                this.current = new ArrayList<E>(this.original);
            }
            return this.current.set(index, obj);
        }
    
    @Override
    public int size() {
            return this.current.size();
        }
}
