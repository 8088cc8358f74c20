/*
 * Continuation frame for MultiCollector.emit: when resumed it stores the incoming result, sets the
 * sign bit of stateFlags and calls source.emit with a null value and itself as the continuation.
 */
package app.catalog;

import kotlin.coroutines.Continuation;


public final class ContentFlowContinuation extends yc.c_2 {
    public final app.collect.MultiCollector source;
    public Object result;
    public int stateFlags;

    public ContentFlowContinuation(app.collect.MultiCollector source, Continuation completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        stateFlags |= Integer.MIN_VALUE;
        return source.emit(null, this);
    }
}
