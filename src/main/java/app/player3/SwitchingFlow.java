/*
 * Flow that collects an upstream flow through a PlayerStateCollector wrapping the downstream
 * collector and the view model, with the collector's mode chosen by the index fixed at
 * construction. Each branch builds one collector, starts upstream collection with the caller's
 * continuation, and reports either suspension or completion back to the caller.
 */
package app.player3;

public final class SwitchingFlow implements kotlinx.coroutines.flow.Flow {
    public final int index;
    public final kotlinx.coroutines.flow.Flow upstream;
    public final PlayerViewModel viewModel;

    public SwitchingFlow(kotlinx.coroutines.flow.Flow upstream, PlayerViewModel viewModel, int index) {
        this.index = index;
        this.upstream = upstream;
        this.viewModel = viewModel;
    }

    @Override
    public final Object collect(final kotlinx.coroutines.flow.FlowCollector collector, kotlin.coroutines.Continuation continuation) {
        Object result;
        // Indexes 0 to 3 pass that same number to the collector as its mode; the branches differ
        // only in that number.
        switch (index) {
            case 0:
                PlayerStateCollector switchingCollector0 = new PlayerStateCollector(collector, viewModel, 0);
                Object result0 = upstream.collect(switchingCollector0, continuation);
                result = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                // When upstream suspended, the COROUTINE_SUSPENDED marker is returned unchanged so
                // the caller suspends too; any other result means collection finished and is
                // replaced by Unit. Every branch repeats this check.
                if (result0 != result) {
                    return sc.E_2.a;
                }
                return result0;
            case 1:
                PlayerStateCollector switchingCollector1 = new PlayerStateCollector(collector, viewModel, 1);
                Object result1 = upstream.collect(switchingCollector1, continuation);
                result = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                if (result1 != result) {
                    return sc.E_2.a;
                }
                return result1;
            case 2:
                PlayerStateCollector switchingCollector2 = new PlayerStateCollector(collector, viewModel, 2);
                Object result2 = upstream.collect(switchingCollector2, continuation);
                result = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                if (result2 != result) {
                    return sc.E_2.a;
                }
                return result2;
            case 3:
                PlayerStateCollector switchingCollector3 = new PlayerStateCollector(collector, viewModel, 3);
                Object result3 = upstream.collect(switchingCollector3, continuation);
                result = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                if (result3 != result) {
                    return sc.E_2.a;
                }
                return result3;
            // Every index outside 0 to 3, such as 4, 9 or -1, lands here and uses mode 4.
            default:
                PlayerStateCollector switchingCollector4 = new PlayerStateCollector(collector, viewModel, 4);
                Object result4 = upstream.collect(switchingCollector4, continuation);
                result = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                if (result4 != result) {
                    return sc.E_2.a;
                }
                return result4;
        }
    }
}
