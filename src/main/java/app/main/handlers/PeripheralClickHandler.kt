package app.main.handlers

import app.catalog.CatalogItem
import app1001.common.feature.MainActivityEvent

/** A click on one of the main screen's menu items (its tabs): reports the item's route as the selected tab. */
class PeripheralClickHandler(private val processEvent: (Any?) -> Any?) : (CatalogItem) -> Unit {
    override fun invoke(item: CatalogItem) {
        processEvent(MainActivityEvent.TabSelected(item.route))
    }
}
