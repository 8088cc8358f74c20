/*
 * Flow that collects a StateFlow through a VolumeCollector, which wraps the downstream collector
 * together with the view model and a PreferencesSource. The index fixed at construction picks the
 * collector's mode number, and the caller's continuation is passed straight to the source's
 * collect.
 */
package app.player3;

import app.preferences.PreferencesSource;

public final class IndexedFlowBuilder implements kotlinx.coroutines.flow.Flow {
    public final int index;
    public final kotlinx.coroutines.flow.StateFlow source;
    public final PlayerViewModel viewModel;
    public final PreferencesSource mapping;

    public IndexedFlowBuilder(kotlinx.coroutines.flow.StateFlow source, PlayerViewModel viewModel, PreferencesSource mapping, int index) {
        this.index = index;
        this.source = source;
        this.viewModel = viewModel;
        this.mapping = mapping;
    }

    @Override
    public final Object collect(final kotlinx.coroutines.flow.FlowCollector collector, kotlin.coroutines.Continuation continuation) {
        // The mapping is inverted: index 0 builds mode 1, and every other index, negative ones
        // included, builds mode 0; for example index 5 gives mode 0.
        switch (index) {
            case 0:
                VolumeCollector volumeCollector0 = new VolumeCollector(collector, viewModel, mapping, 1);
                source.collect(volumeCollector0, continuation);
                return kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            default:
                VolumeCollector volumeCollector1 = new VolumeCollector(collector, viewModel, mapping, 0);
                source.collect(volumeCollector1, continuation);
                return kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        }
    }
}
