/*
 * Defines an immutable implementation of LocalAsset in which every property has a default except
 * id, isFamilySafe and reverseOrder, which each caller must pass.
 */
package app1001.common.data.local.model

import app1001.common.domain.model.Genre
import app1001.common.domain.model.Image
import app1001.common.domain.model.StreamDetails
import app1001.common.domain.model.subscription.PremiumContentType

/**
 * bookmarkUpdateDate defaults to System.currentTimeMillis() at construction, so two instances
 * built from the same arguments at different moments compare unequal; images defaults to a
 * one-element list holding Image() rather than an empty list.
 */
data class AnonLocalAssetEntity(
    override val id: String,
    override val showId: String = "",
    override val seasonId: String = "",
    override val seasonNumber: Int = -1,
    override val episodeNumber: Int = -1,
    override val watchedPosition: Long = 0L,
    override val totalDuration: Long = 0L,
    override val bookmarkUpdateDate: Long = System.currentTimeMillis(),
    override val title: String = "",
    override val description: String = "",
    override val images: List<Image> = listOf(Image()),
    override val type: String = "",
    override val isFavorite: Boolean = false,
    override val subtype: String = "",
    override val premiumContentType: PremiumContentType = PremiumContentType.Free(),
    override val mpegStreamDetails: StreamDetails? = null,
    override val genres: List<Genre>? = null,
    override val isFamilySafe: Boolean,
    override val requiredConsentCode: String = "",
    override val reverseOrder: Boolean,
) : LocalAsset
