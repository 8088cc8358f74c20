package app.navigation2

import androidx.compose.runtime.State
import app.catalog.CatalogItem
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * Builds the tab list shown for selectedItem from tabsState.
 */
class TabListBuilder(
    private val tabsState: State<ImmutableList<CatalogItem>>,
    private val selectedItem: CatalogItem
) : () -> Any? {
    override fun invoke(): Any? {
        var list: List<CatalogItem> = this.tabsState.value
        // Example: six tabs become seven, with the placeholder at index 4 and the former fifth tab
        // at index 5.
        if (list.size > 5) {
            val mutableList = list.toMutableList()
            list = mutableList
            // With more than five tabs the placeholder tab takes the fifth slot.
            mutableList.add(4, ImaAdsComponents.placeholderTab)
        }
        if (!list.contains(this.selectedItem)) {
            val h = this.selectedItem
            // The first tab takes over the selected item's page id and route.
            list = list.mapIndexed { i, item ->
                if (i == 0) {
                    val route = h.route
                    val page = item.page.copy(h.page.id)
                    item.copy(page = page, route = route)
                } else {
                    item
                }
            }
        }
        // A fresh list every call; tabsState itself is never changed.
        return list.toImmutableList()
    }
}
