package app.player3;

public final class IndexedFlowBuilderTwo implements fe.g_2 {
    public final int index;
    public final fe.Y_2 source;
    public final PlayerViewModel viewModel;

    public IndexedFlowBuilderTwo(fe.Y_2 source, PlayerViewModel viewModel, int index) {
        this.index = index;
        this.source = source;
        this.viewModel = viewModel;
    }

    @Override
    public final Object collect(final fe.h_2 collector, wc.e_2 continuation) {
        // Index 0 uses PlayerStateCollector mode 6 and any other index mode 7, apart from
        // SwitchingFlow's modes 0 to 4.
        switch (index) {
            case 0:
                PlayerStateCollector collectorOne = new PlayerStateCollector(collector, viewModel, 6);
                source.collect(collectorOne, continuation);
                return xc.a_2.COROUTINE_SUSPENDED;
            default:
                PlayerStateCollector collectorTwo = new PlayerStateCollector(collector, viewModel, 7);
                source.collect(collectorTwo, continuation);
                return xc.a_2.COROUTINE_SUSPENDED;
        }
    }
}
