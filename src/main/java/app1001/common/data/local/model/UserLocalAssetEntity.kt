/*
 * Holds one asset's fields in a data class implementing LocalAsset, so it can be used wherever
 * that interface is expected; equality, hashing and copy come from every constructor property.
 */
package app1001.common.data.local.model

import app1001.common.domain.model.Genre
import app1001.common.domain.model.Image
import app1001.common.domain.model.StreamDetails
import app1001.common.domain.model.subscription.PremiumContentType

/**
 * Only id, isFamilySafe and reverseOrder must be passed. bookmarkUpdateDate takes the clock time
 * at each construction, season and episode numbers default to -1, positions to zero, and images to
 * one default Image.
 */
data class UserLocalAssetEntity(
    override val id: String,

    override val showId: String = "",

    override val seasonId: String = "",

    override val seasonNumber: Int = -1,

    override val episodeNumber: Int = -1,

    override val watchedPosition: Long = 0,

    override val totalDuration: Long = 0,

    override val bookmarkUpdateDate: Long = System.currentTimeMillis(),

    override val title: String = "",

    override val description: String = "",

    override val images: List<Image> = listOf(Image()),

    override val type: String = "",

    override val isFavorite: Boolean = false,

    override val subtype: String = "",

    override val premiumContentType: PremiumContentType = PremiumContentType.free(),

    override val mpegStreamDetails: StreamDetails? = null,

    override val genres: List<Genre>? = emptyList(),

    override val isFamilySafe: Boolean,

    override val requiredConsentCode: String = "",
    override val reverseOrder: Boolean
) : LocalAsset
