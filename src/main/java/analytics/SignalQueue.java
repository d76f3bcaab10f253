/*
 * Abstract queue that supplies the iterator AbstractQueue's collection methods rely on; subclasses
 * implement the queue operations themselves.
 */
package analytics;

import com.google.android.gms.internal.ads.dm_2;

import java.util.AbstractQueue;
import java.util.Iterator;

public abstract class SignalQueue extends AbstractQueue implements ElementQueue {
    @Override // java.util.AbstractCollection, java.lang.Iterable, java.util.Collection
    public final Iterator iterator() {
        return new dm_2(this, 1);
    }
}
