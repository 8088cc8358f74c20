package app.flow.cont;

public final class DelegatedFlow implements fe.g_2 {
    public final ge.m_2 source;
    public final int kind;

    public DelegatedFlow(ge.m_2 source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object collect(fe.h_2 flowCollector, wc.e_2 continuation) {
        fe.h_2 collector = null;

        switch (this.kind) {
            // Kind 0 maps to MappingCollector code 3; every other kind, negative included, maps to
            // code 27.
            case 0: {
                collector = new MappingCollector(flowCollector, 3);

                Object output = this.source.collect(collector, continuation);

                if (output == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return output;
                }

                // source's own result is dropped; a finished collect always yields sc.E_2.a.
                return sc.E_2.a;
            }

            default: {
                collector = new MappingCollector(flowCollector, 27);

                Object output = this.source.collect(collector, continuation);

                if (output == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return output;
                }

                return sc.E_2.a;
            }
        }
    }
}
