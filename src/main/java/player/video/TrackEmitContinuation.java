package player.video;

import license.SharedCollector;
import kotlin.coroutines.Continuation;
import yc.c_2;

/**
 * Frame for a suspended track emit; it keeps the collector and the result between resumes.
 */
public final class TrackEmitContinuation extends c_2 {
    public final SharedCollector collector;
    public Object result;
    public int resultState;

    public TrackEmitContinuation(SharedCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is set, marking a resumption; emit is then re-entered.
        this.resultState |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
