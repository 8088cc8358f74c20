/*
 * Resume frame for VolumeCollector.emit that stores the collector, the latest resumed result and a
 * label counter.
 */
package app.player3;

public final class VolumeEmitContinuationW extends yc.c_2 {
    public final VolumeCollector collector;
    public Object result;
    public int label;

    public VolumeEmitContinuationW(VolumeCollector collector, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit is ORed into label, keeping other bits, before emit gets null and this
        // frame.
        this.label |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
