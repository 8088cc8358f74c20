package app1001.common.domain.model.mika.assets

import kotlinx.serialization.Serializable

/** The Mika CMS's answer for an asset query: the assets found. */
@Serializable
data class MikaAssetsResponse(val data: List<MikaAssetsItem> = emptyList()) {
    /** The assets found, as the media loaders name them. */
    val mikaAssetsItem: List<MikaAssetsItem> get() = data
}
