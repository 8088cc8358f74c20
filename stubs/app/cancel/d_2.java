// Stands in for the R8-renamed kotlinx.coroutines.sync.MutexImpl (h: its owner field updater, d: unlock).
package app.cancel;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import kotlinx.coroutines.sync.MutexImpl;

/**
 * Borrows MutexImpl's own owner updater by reflection; a missing field fails class initialisation.
 */
public class d_2 extends MutexImpl {
    public static final AtomicReferenceFieldUpdater<MutexImpl, Object> h = ownerUpdater();

    public d_2(boolean locked) {
        super(locked);
    }

    public final void d(Object owner) {
        unlock(owner);
    }

    @SuppressWarnings("unchecked")
    private static AtomicReferenceFieldUpdater<MutexImpl, Object> ownerUpdater() {
        try {
            java.lang.reflect.Field field = MutexImpl.class.getDeclaredField("owner$volatile$FU");
            field.setAccessible(true);
            return (AtomicReferenceFieldUpdater<MutexImpl, Object>) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
