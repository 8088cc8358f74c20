package elbedor.model

import elbedor.serializers.AssetItemSerializer
import kotlinx.serialization.Serializable

/**
 * One item of a CMS rail: its kind, id, title and poster image.
 */
@Serializable(with = AssetItemSerializer::class)
data class AssetItem(
    val type: AssetType,
    val id: String,
    val title: String,
    val imageUrl: String,
)
