/*
 * Resume frame for SwitchingCollector.emit: it keeps the collector, the latest resumed result and
 * a label counter.
 */
package app.player3;

import app.flow.cont.SwitchingCollector;

public final class FlowEmitContinuationD extends yc.c_2 {
    public final SwitchingCollector collector;
    public Object result;
    public int label;

    public FlowEmitContinuationD(SwitchingCollector collector, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Label keeps its lower bits while gaining the sign bit; emit then runs again with null
        // and this frame.
        this.label |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
