/*
 * Flow that collects source through a MappingCollector wrapped around the downstream collector,
 * picking the collector's code from kind: 0 gives code 3, and every other kind gives code 27. A
 * suspension marker from source.collect is passed back as is, so the caller suspends too.
 */
package app.flow.cont;

public final class DelegatedFlow implements kotlinx.coroutines.flow.Flow {
    public final kotlinx.coroutines.flow.Flow source;
    public final int kind;

    public DelegatedFlow(kotlinx.coroutines.flow.Flow source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object collect(kotlinx.coroutines.flow.FlowCollector flowCollector, kotlin.coroutines.Continuation continuation) {
        kotlinx.coroutines.flow.FlowCollector collector = null;

        switch (this.kind) {
            case 0: {
                collector = new MappingCollector(flowCollector, 3);

                Object output = this.source.collect(collector, continuation);

                if (output == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return output;
                }

                // source's own result is dropped; a finished collect always yields kotlin.Unit.INSTANCE.
                return kotlin.Unit.INSTANCE;
            }

            // Any kind but 0 lands here; kind 1 and kind -5 alike build MappingCollector code 27.
            default: {
                collector = new MappingCollector(flowCollector, 27);

                Object output = this.source.collect(collector, continuation);

                if (output == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return output;
                }

                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
