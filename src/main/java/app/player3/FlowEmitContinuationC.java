/*
 * Resume frame for SharedCollector.emit: it keeps the collector, the latest resumed result and a
 * label counter.
 */
package app.player3;

import license.SharedCollector;

public final class FlowEmitContinuationC extends yc.c_2 {
    public final SharedCollector collector;
    public Object result;
    public int label;

    public FlowEmitContinuationC(SharedCollector collector, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit of label is set; emit is then re-entered with a null value and this
        // frame.
        this.label |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
