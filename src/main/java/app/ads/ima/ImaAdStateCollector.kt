/*
 * Collects the source's state events into an AdBreak collector bound to manager and ad.
 */
package app.ads.ima

import ads.AdInstance

class ImaAdStateCollector(private val source: AdState2, private val manager: ImaAdsController, private val adSource: AdInstance) {
    suspend fun collect() {
        source.stateEvents.collect(AdBreak(manager, adSource))
    }
}
