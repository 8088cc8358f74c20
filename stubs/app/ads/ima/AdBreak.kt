// Stands in for the IMA ads controller's collector of state events for one ad item.
package app.ads.ima

import ads.AdInstance
import kotlinx.coroutines.flow.FlowCollector

class AdBreak(private val manager: ImaAdsController, private val item: AdInstance) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = manager.onStateEvent(item, value)
}
