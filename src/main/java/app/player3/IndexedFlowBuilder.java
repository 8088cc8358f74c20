package app.player3;

import dispatch.CoroutineDispatchers;

/**
 * Feeds source through a VolumeCollector carrying viewModel and mapping; index selects the mode.
 */
public final class IndexedFlowBuilder implements fe.g_2 {
    public final int index;
    public final fe.Y_2 source;
    public final PlayerViewModel viewModel;
    public final CoroutineDispatchers mapping;

    public IndexedFlowBuilder(fe.Y_2 source, PlayerViewModel viewModel, CoroutineDispatchers mapping, int index) {
        this.index = index;
        this.source = source;
        this.viewModel = viewModel;
        this.mapping = mapping;
    }

    @Override
    public final Object collect(final fe.h_2 collector, wc.e_2 continuation) {
        switch (index) {
            case 0:
                // Index 0 maps to VolumeCollector mode 1, every other index to mode 0.
                VolumeCollector volumeCollector0 = new VolumeCollector(collector, viewModel, mapping, 1);
                source.collect(volumeCollector0, continuation);
                return xc.a_2.COROUTINE_SUSPENDED;
            default:
                VolumeCollector volumeCollector1 = new VolumeCollector(collector, viewModel, mapping, 0);
                source.collect(volumeCollector1, continuation);
                return xc.a_2.COROUTINE_SUSPENDED;
        }
    }
}
