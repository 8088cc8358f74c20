/*
 * Keeps a lock-guarded list of listeners: add and remove change it under the lock, and dispatch
 * runs a block on each listener in insertion order.
 */
package app.player;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Iterator;

import tc.p;

public final class ListenerList implements ListenerRegistry {
    public final ArrayList listeners = new ArrayList();
    public final Object lock = new Object();

    /**
     * An exception thrown by block ends the pass, so the remaining listeners are skipped for that
     * dispatch.
     */
    public final void dispatch(Function1 block) {
        Iterable listeners;
        // Copy under the lock so the callbacks run without holding it.
        synchronized (this.lock) {
            listeners = p.s0(this.listeners);
        }

        Iterator iter = listeners.iterator();
        while (iter.hasNext()) {
            block.invoke(iter.next());
        }
    }

    @Override
    public final void remove(Object listener) {
        synchronized (this.lock) {
            // Only the first matching entry is removed, so a listener added twice needs two
            // removes.
            this.listeners.remove(listener);
        }
    }

    @Override
    public final void add(Object listener) {
        synchronized (this.lock) {
            // Duplicates are kept, and each copy is invoked on every dispatch.
            this.listeners.add(listener);
        }
    }
}
