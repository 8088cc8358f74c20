package app1001.common.domain.model.cms

import elbedor.model.ContainerTemplate

/**
 * A rail or grid of a CMS page: its id, how it is laid out ([template]), its title and items.
 */
data class Container(
    val id: String = "",
    val template: Template = Template.Carousel(ItemType.Portrait),
    val title: String = "",
    val items: List<Any?> = emptyList(),
    val shortTitle: String = "",
    val contentId: String = "",
    /** Whether the container holds live channels and programmes. */
    val isLiveContent: Boolean = false,
) {
    /** The query that fills the container (its id). */
    val query: String get() = id

    /** How the container is laid out, and the kind of item card it shows. */
    sealed class Template(open val itemType: ItemType) {
        data class Carousel(override val itemType: ItemType) : Template(itemType)
        data class Grid(override val itemType: ItemType) : Template(itemType)
        data class Hero(override val itemType: ItemType = ItemType.Wide) : Template(itemType)
    }

    companion object {
        /**
         * The container a CMS page describes: the query that fills it is its id (a playlist), its
         * layout name gives the template and the card.
         */
        fun of(container: elbedor.model.Container): Container {
            val template = when (container.template) {
                ContainerTemplate.HERO_BANNER -> Template.Hero()
                ContainerTemplate.CAROUSEL_PORTRAIT -> Template.Carousel(ItemType.Portrait)
                ContainerTemplate.CAROUSEL_WIDE -> Template.Carousel(ItemType.Wide)
                ContainerTemplate.CAROUSEL_CATEGORY, ContainerTemplate.CAROUSEL_CATEGORY_PORTRAIT,
                ContainerTemplate.CAROUSEL_CATEGORY_WIDE -> Template.Carousel(ItemType.Category)
                ContainerTemplate.CONTINUE_WATCHING -> Template.Carousel(ItemType.ContinueWatching)
                ContainerTemplate.GRID_VERTICAL_PORTRAIT, ContainerTemplate.GRID_HORIZONTAL_PORTRAIT -> Template.Grid(ItemType.Portrait)
                ContainerTemplate.GRID_VERTICAL_WIDE, ContainerTemplate.GRID_HORIZONTAL_WIDE -> Template.Grid(ItemType.Wide)
            }
            return Container(id = container.query, template = template, title = container.title, isLiveContent = container.isLive)
        }
    }

    /** The item card a container shows. */
    sealed class ItemType {
        data object Wide : ItemType()
        data object Portrait : ItemType()
        data object Category : ItemType()
        data object ContinueWatching : ItemType()
        data object MovieRecommendations : ItemType()
        data object ShowRecommendations : ItemType()
    }
}
