/*
 * Resume point for MappingCollector.emit. It holds the collector and the latest result, and
 * resuming re-enters emit with this object.
 */
package app.activation;

import app.flow.cont.MappingCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MappingCollector Mapping$inlined;

    public FlowEmitContinuation(MappingCollector mappingCollector, Continuation continuation) {
        super(continuation);
        this.Mapping$inlined = mappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit in the label marks a resumption; the emitted value argument is null on
        // re-entry.
        this.label |= Integer.MIN_VALUE;
        return this.Mapping$inlined.emit(null, this);
    }
}
