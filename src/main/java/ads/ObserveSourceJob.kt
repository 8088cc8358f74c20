/*
 * Looks up one source's player state by PlayerStateKey and source id, derives an event list from
 * its metadata flow, and collects that list into an EventCollector bound to the owner's
 * contentDuration.
 */
package ads

import app.collect.EventCollector
import app.flow.derived.DerivedFlow
import app.store.PlayerStateKey
import app.store.flow

class ObserveSourceJob(
    val owner: AdsController
) {
    suspend fun run(sourceId: String) {
        val flow = owner.playerStore.getState(PlayerStateKey::class, sourceId).metadata.flow
        val eventList = fe.d0_2.m(DerivedFlow(flow, 7))
        eventList.collect(EventCollector(owner.contentDuration, 1))
    }
}
