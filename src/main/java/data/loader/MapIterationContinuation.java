/*
 * Saved state for InteractorHolder.load while it walks a map: the cache, iterator, map, current
 * key and value survive between resumptions. invokeSuspend stores the resumed value, flags the
 * sign bit of resultState and calls load with itself.
 */
package data.loader;

import cache.Cache;
import interactor.InteractorHolder;
import yc.c_2;

import java.util.Iterator;
import java.util.Map;

public final class MapIterationContinuation extends c_2 {
    public Cache cache;
    public Iterator iterator;
    public Map map;
    public final InteractorHolder owner;
    public InteractorHolder host;
    public Object key;
    public Object value;
    public int resultState;

    public MapIterationContinuation(InteractorHolder owner, c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.resultState |= Integer.MIN_VALUE;
        return this.owner.load(this);
    }
}
