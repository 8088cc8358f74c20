/*
 * Holds one media asset as a flat, immutable record that kotlinx.serialization decodes. It gathers
 * catalog text, image fields, series and season placement, geo and package restrictions, cue
 * points, and two stream descriptions named for HLS and MPEG. No logic runs here; callers read the
 * fields after decoding.
 */
package app1001.common.domain.model.mika.assets

import app1001.common.domain.model.CuePoint
import app1001.common.domain.model.StreamDetails
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a payload missing any key still decodes. That field is then an
 * empty string, zero, false, an empty list or a default StreamDetails, so a zero id or empty
 * contentId may mean the key was absent. A JSON null for these non-nullable fields is not covered
 * by the defaults and fails decoding unless the Json instance coerces input values.
 */
@Serializable
data class MikaAssetsItem(
    val actors: String = "",
    val assetTypeExternal: String = "",
    val assetTypeInternal: String = "",
    val assetYear: Int = 0,
    val comingSoon: Boolean = false,
    val contentId: String = "",
    val createdAt: String = "",
    val cuePoints: List<CuePoint> = emptyList(),
    val description: String = "",
    val directors: String = "",
    val documentId: String = "",
    val drmDisabled: Boolean = false,
    val duration: Long = 0,
    val endTime: Long = 0,
    val episodeNumber: Int = 0,
    val externalId: String = "",
    val externalSource: String = "",
    val externalUrl: String = "",
    val familySafe: Boolean = false,
    val genre: String = "",
    val geoCountries: List<String> = emptyList(),
    val geoExcluded: Boolean = false,
    val geoRestricted: Boolean = false,
    val hlsStreamingDetails: StreamDetails = StreamDetails(),
    val id: Int = 0,
    val imageBanner: String = "",
    val imageHeroWebBanner: String = "",
    val imageLandscape: String = "",
    val imagePortrait: String = "",
    val isLive: Boolean = false,
    val locale: String = "",
    val longDescription: String = "",
    val mpegStreamingDetails: StreamDetails = StreamDetails(),
    val name: String = "",
    val origin: String = "",
    val providerId: String = "",
    val publishedAt: String = "",
    val ratingMpaa: String = "",
    val referenceId: String = "",
    val requiredConsentCode: String = "",
    val requiredPackage: Int = 0,
    val reverseOrder: Boolean = false,
    val seasonId: String = "",
    val seasonNumber: Int = 0,
    val seriesId: String = "",
    val startTime: Long = 0,
    val state: String = "",
    val tags: String = "",
    val textTrack: List<String> = emptyList(),
    val trailerId: String = "",
    val updatedAt: String = ""
)
