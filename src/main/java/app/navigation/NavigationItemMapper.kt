package app.navigation

import app1001.common.domain.model.cms.TopNavigationMenu

/** Maps a configuration navigation entry to the navigation item that shows it. */
class NavigationItemMapper {
    fun map(menu: TopNavigationMenu): NavigationItem = NavigationItem.of(menu)
}
