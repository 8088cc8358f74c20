package app1001.common.domain.model.cms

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
    /** How the container is laid out, and the kind of item card it shows. */
    sealed class Template(open val itemType: ItemType) {
        data class Carousel(override val itemType: ItemType) : Template(itemType)
        data class Grid(override val itemType: ItemType) : Template(itemType)
        data class Hero(override val itemType: ItemType = ItemType.Wide) : Template(itemType)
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
