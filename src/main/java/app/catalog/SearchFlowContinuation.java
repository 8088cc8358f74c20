/*
 * Continuation frame for SharedCollector.emit: on resumption it keeps the result, sets the sign
 * bit of stateFlags and calls source.emit with a null value and itself.
 */
package app.catalog;

import kotlin.coroutines.Continuation;


public final class SearchFlowContinuation extends yc.c_2 {
    public final license.SharedCollector source;
    public Object result;
    public int stateFlags;

    public SearchFlowContinuation(license.SharedCollector source, Continuation completion) {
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
