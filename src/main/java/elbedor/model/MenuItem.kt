package elbedor.model

import elbedor.serializers.MenuItemSerializer
import kotlinx.serialization.Serializable

/**
 * A CMS menu entry: title, icon name, the page it opens, and whether it is hidden once logged in
 * or needs a login.
 */
@Serializable(with = MenuItemSerializer::class)
data class MenuItem(
    val title: String,
    val icon: String,
    val page: Page,
    val hiddenWhenUserAuthenticated: Boolean,
    val requireAuthentication: Boolean,
)
