package elbedor.model

import elbedor.serializers.PageSerializer
import kotlinx.serialization.Serializable

/**
 * A CMS page: id, title, layout, its rails and its colours by name.
 */
@Serializable(with = PageSerializer::class)
data class Page(
    val id: String,
    val title: String,
    val template: PageTemplate,
    val containerList: List<Container>,
    val colorsMap: Map<String, Int>,
) {
    companion object {
        /** The page used when a menu entry's page cannot be read. */
        val DEFAULT = Page("", "", PageTemplate.HOME, emptyList(), emptyMap())
    }
}
