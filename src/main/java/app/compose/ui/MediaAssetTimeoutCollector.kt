/*
 * Suspend function object that wraps the flow in a MappingFlow with case 2, passes it through
 * d0_2.m and then d0_2.l with 1000L, and collects the result into a SwitchingCollector given the
 * asset, case 4 and both states.
 */
package app.compose.ui

import V.V_2
import app.activation.MappingFlow
import app.flow.cont.SwitchingCollector
import app1001.common.domain.model.MediaAsset
import fe.Y_2
import fe.d0_2
import kotlinx.coroutines.CoroutineScope

class MediaAssetTimeoutCollector(
    private val flow: Y_2<*>,
    private val mediaAsset: MediaAsset,
    private val pendingState: V_2,
    private val activeState: V_2,
) : suspend (CoroutineScope) -> Unit {
    
    override suspend fun invoke(p1: CoroutineScope) {
        val mappedFlow = d0_2.m(MappingFlow(flow, 2))
        val timedFlow = d0_2.l(mappedFlow, 1000L)
        timedFlow.collect(SwitchingCollector(mediaAsset, 4, pendingState, activeState))
    }
}
