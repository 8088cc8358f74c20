/*
 * Labels a tracking event for one menu item; variant chooses the event name, and all three
 * branches add the item's title as menuTitle.
 */
package app.navigation2

import app.analytics.TrackingEvent
import app.menu.CatalogItem

internal class MenuTrackingAction(
    private val item: CatalogItem,
    private val variant: Int,
) : (TrackingEvent) -> Unit {
    override fun invoke(event: TrackingEvent) {
        // Any variant other than 0 or 1, negatives included, gets the click event name.
        when (variant) {
            0 -> {
                event.eventName = "homepage.enter-page"
                event.putAttribute("menuTitle", item.title)
            }
            1 -> {
                event.eventName = "screen.change"
                event.putAttribute("menuTitle", item.title)
            }
            else -> {
                event.eventName = "action.click.menu"
                event.putAttribute("menuTitle", item.title)
            }
        }
    }
}
