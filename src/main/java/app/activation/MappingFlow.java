/*
 * Flow that relays a StateFlow through a collector wrapper picked by mode. Modes 0 to 3 wrap the
 * downstream collector in a MappingCollector, and other modes wrap it in a SharedCollector. Each
 * wrapper gets a fixed numeric argument before the upstream StateFlow is collected into it.
 */
package app.activation;

import app.flow.cont.MappingCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import license.SharedCollector;

public final class MappingFlow implements Flow {
    /**
     * Mode is fixed at construction. Values 0 to 6 have their own branch, and any other value
     * takes the default branch.
     */
    public final int mode;
    public final kotlinx.coroutines.flow.StateFlow $this_transformLatest;

    public MappingFlow(kotlinx.coroutines.flow.StateFlow upstream, int mode) {
        this.mode = mode;
        this.$this_transformLatest = upstream;
    }

    @Override
    public Object collect(FlowCollector flowCollector, Continuation continuation) {
        // For example, mode 2 builds MappingCollector(downstream, 16), while mode 9 falls to the
        // default branch and builds SharedCollector(downstream, 11).
        switch (this.mode) {
            case 0: {
                MappingCollector mappingCollector = new MappingCollector(flowCollector, 12);
                this.$this_transformLatest.collect(mappingCollector, continuation);
                // Collecting a StateFlow never completes normally, so every branch reports
                // COROUTINE_SUSPENDED rather than the upstream call's return value.
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            case 1: {
                MappingCollector mappingCollector2 = new MappingCollector(flowCollector, 13);
                this.$this_transformLatest.collect(mappingCollector2, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            case 2: {
                MappingCollector mappingCollector3 = new MappingCollector(flowCollector, 16);
                this.$this_transformLatest.collect(mappingCollector3, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            case 3: {
                MappingCollector mappingCollector4 = new MappingCollector(flowCollector, 26);
                this.$this_transformLatest.collect(mappingCollector4, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            case 4: {
                SharedCollector sharedCollector = new SharedCollector(flowCollector, 1);
                this.$this_transformLatest.collect(sharedCollector, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            case 5: {
                SharedCollector sharedCollector2 = new SharedCollector(flowCollector, 9);
                this.$this_transformLatest.collect(sharedCollector2, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            case 6: {
                SharedCollector sharedCollector3 = new SharedCollector(flowCollector, 10);
                this.$this_transformLatest.collect(sharedCollector3, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            // Negative modes and modes above 6 both land here.
            default: {
                SharedCollector sharedCollector4 = new SharedCollector(flowCollector, 11);
                this.$this_transformLatest.collect(sharedCollector4, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
        }
    }
}
