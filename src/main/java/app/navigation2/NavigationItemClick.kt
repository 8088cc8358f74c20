/*
 * Forwards the route of a clicked navigation item to onSelect with true, in every mode.
 */
package app.navigation2

import app.navigation.NavigationItem

class NavigationItemClick(
    private val onSelect: (String, Boolean) -> Unit,
    private val mode: Int,
) : (NavigationItem) -> Unit {
    override fun invoke(item: NavigationItem) {
        when (mode) {
            0 -> {
                onSelect(item.route, true)
            }
            else -> {
                onSelect(item.route, true)
            }
        }
    }
}
