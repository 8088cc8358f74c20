package elbedor.model

import elbedor.serializers.PageSerializer
import kotlinx.serialization.Serializable

/**
 * A CMS page: id, title, layout, its rails and its colours by name; the entries of its menu
 * ([navigationMenus]) and its text ([contentText], a legal or help page's).
 */
@Serializable(with = PageSerializer::class)
data class Page(
    val id: String,
    val title: String,
    val template: PageTemplate,
    val containerList: List<Container>,
    val colorsMap: Map<String, Int>,
    val navigationMenus: List<app1001.common.domain.model.cms.TopNavigationMenu> = emptyList(),
    val contentText: String = "",
) {
    companion object {
        /** The page used when a menu entry's page cannot be read. */
        val DEFAULT = Page("", "", PageTemplate.HOME, emptyList(), emptyMap())
    }
}
