// Stands in for the IMA ads controller's collector of load events for one ad item.
package app.ads.ima

import ads.AdInstance
import kotlinx.coroutines.flow.FlowCollector

class EditCommand(private val manager: ImaAdsController, private val item: AdInstance) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = manager.onLoadEvent(item, value)
}
