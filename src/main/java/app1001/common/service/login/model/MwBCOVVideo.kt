package app1001.common.service.login.model

import kotlinx.serialization.Serializable

/**
 * A video as the middleware returns it: the video service's fields plus the user's bookmark, in
 * seconds. customFields holds the asset's metadata by key (asset type, images, credits, ...).
 */
@Serializable
data class MwBCOVVideo(
    val id: String = "",
    val name: String = "",
    val longDescription: String = "",
    val duration: Long = 0L,
    val bookmark: Long = 0L,
    val customFields: Map<String, String> = emptyMap(),
)
