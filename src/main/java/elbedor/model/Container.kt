package elbedor.model

import elbedor.serializers.ContainerSerializer
import kotlinx.serialization.Serializable

/**
 * A CMS rail: title, layout, whether it has a "view all" page, its items, the query that fills
 * it, its recommendation id and whether it shows live content.
 */
@Serializable(with = ContainerSerializer::class)
data class Container(
    val title: String,
    val template: ContainerTemplate,
    val isViewAll: Boolean,
    val items: List<AssetItem>,
    val query: String,
    val recommendationId: String,
    val isLive: Boolean,
)
