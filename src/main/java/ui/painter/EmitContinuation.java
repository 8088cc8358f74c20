/*
 * Holds SharedCollector.emit state between suspensions; invokeSuspend stores the incoming object,
 * forces the sign bit on in resultState, and re-enters emit passing null and this frame.
 */
package ui.painter;

import license.SharedCollector;
import kotlin.coroutines.Continuation;
import yc.c_2;

public final class EmitContinuation extends c_2 {
    public final SharedCollector collector;
    public Object result;
    public int resultState;

    public EmitContinuation(SharedCollector collector, Continuation continuation) {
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
