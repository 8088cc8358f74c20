/*
 * Flow that collects a StateFlow through a PlayerStateCollector wrapping the downstream collector
 * and the view model. The index fixed at construction picks the collector's mode.
 */
package app.player3;

public final class IndexedFlowBuilderTwo implements kotlinx.coroutines.flow.Flow {
    public final int index;
    public final kotlinx.coroutines.flow.StateFlow source;
    public final PlayerViewModel viewModel;

    public IndexedFlowBuilderTwo(kotlinx.coroutines.flow.StateFlow source, PlayerViewModel viewModel, int index) {
        this.index = index;
        this.source = source;
        this.viewModel = viewModel;
    }

    @Override
    public final Object collect(final kotlinx.coroutines.flow.FlowCollector collector, kotlin.coroutines.Continuation continuation) {
        // Index 0 builds mode 6; any other index builds mode 7, so indexes 1 and 9 behave the
        // same.
        switch (index) {
            case 0:
                PlayerStateCollector collectorOne = new PlayerStateCollector(collector, viewModel, 6);
                source.collect(collectorOne, continuation);
                return kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            default:
                PlayerStateCollector collectorTwo = new PlayerStateCollector(collector, viewModel, 7);
                source.collect(collectorTwo, continuation);
                return kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        }
    }
}
