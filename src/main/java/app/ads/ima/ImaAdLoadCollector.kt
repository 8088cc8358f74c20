/*
 * Collects the source's load events into an EditCommand bound to this manager and ad.
 */
package app.ads.ima

import ads.AdInstance

class ImaAdLoadCollector(private val source: AdState2, private val manager: ImaAdsController, private val adSource: AdInstance) {
    suspend fun collect() {
        source.loadEvents.collect(EditCommand(this.manager, adSource))
    }
}
