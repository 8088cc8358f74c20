/*
 * Resumption frame for SharedCollector.emit. It records the resumed value in result and sets the
 * sign bit of resultState, so the value becomes negative whatever lower bits it held. It then
 * calls emit again with null and itself.
 */
package ui.painter;

import license.SharedCollector;
import kotlin.coroutines.Continuation;
import yc.c_2;

public final class CollectContinuation extends c_2 {
    public final SharedCollector collector;
    public Object result;
    public int resultState;

    public CollectContinuation(SharedCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultState |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
