/*
 * Declares the read-only properties a locally modelled asset exposes, covering playback progress,
 * display metadata, premium classification and family-safety flags; AnonLocalAssetEntity is one
 * implementation.
 */
package app1001.common.data.local.model

import app1001.common.domain.model.Genre
import app1001.common.domain.model.Image
import app1001.common.domain.model.StreamDetails
import app1001.common.domain.model.subscription.PremiumContentType

interface LocalAsset {
    val id: String
    val showId: String
    val seasonId: String
    val seasonNumber: Int
    val episodeNumber: Int
    val watchedPosition: Long
    val totalDuration: Long
    val bookmarkUpdateDate: Long
    val title: String
    val description: String
    val images: List<Image>
    val type: String
    val isFavorite: Boolean
    val subtype: String
    val premiumContentType: PremiumContentType
    /**
     * mpegStreamDetails and genres are the only nullable members; every other property must always
     * hold a value.
     */
    val mpegStreamDetails: StreamDetails?
    val genres: List<Genre>?
    val isFamilySafe: Boolean
    val requiredConsentCode: String
    val reverseOrder: Boolean
}
