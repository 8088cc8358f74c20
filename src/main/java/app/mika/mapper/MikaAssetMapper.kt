/*
 * Converts items from the assets feed into the app's domain assets (Movie, Episode, Season, Show
 * or Trailer), picking the kind from each item's internal asset type. mapAssets is the entry
 * point. It asks ContentRepository whether only family-safe content is allowed, sends each item to
 * the matching builder, then drops assets that are not family-safe when that flag is set. The
 * builders copy fields across one for one and share the same helpers: buildImages for artwork
 * built on the resizer URL from AppConfig, and the resolvePremiumType and selectStreamDetails
 * extensions for access type and stream choice.
 */
package app.mika.mapper

import config.AppConfig
import images.ImageUrls
import app.continuation.ContentRepository
import app1001.common.domain.model.Asset
import app1001.common.domain.model.Episode
import app1001.common.domain.model.Genre
import app1001.common.domain.model.Image
import app1001.common.domain.model.LiveStatus
import app1001.common.domain.model.Movie
import app1001.common.domain.model.ParentalRating
import app1001.common.domain.model.Season
import app1001.common.domain.model.Show
import app1001.common.domain.model.ShowSubType
import app1001.common.domain.model.Trailer
import app1001.common.domain.model.mika.assets.MikaAssetsItem

/**
 * Keeps no state of its own beyond the two injected dependencies. AppConfig is read whenever
 * images are built, and ContentRepository is used only by mapAssets.
 */
class MikaAssetMapper(
    private val appConfig: AppConfig,
    private val contentRepository: ContentRepository,
) {
    /**
     * This is a getter, not a stored value, so AppConfig is read on every access. A changed
     * service URL applies to the next image built, and buildImages reads it six times per item.
     */
    val imageResizerUrl: String
        get() = appConfig.config().services.imageResizerServiceUrl

    /**
     * Always returns Poster (2:3, about 0.667), Backdrop (16:9, about 1.778) and Banner (1:1) in
     * that order, even when an image path is empty. Only templateUrl is built with the literal
     * "{transforms}/" segment; url is built without it.
     */
    fun buildImages(item: MikaAssetsItem): List<Image> {
        // The source fields map to image types in a fixed way: imagePortrait to Poster,
        // imageLandscape to Backdrop and imageBanner to Banner. For each type, url and templateUrl
        // are derived from the same path.
        return listOf(
            Image(
                type = Image.Type.Poster,
                ratio = 2f / 3,
                url = ImageUrls.imageUrl(imageResizerUrl, item.imagePortrait),
                templateUrl = ImageUrls.transformUrl(imageResizerUrl, "{transforms}/", item.imagePortrait),
            ),
            Image(
                type = Image.Type.Backdrop,
                ratio = 16f / 9,
                url = ImageUrls.imageUrl(imageResizerUrl, item.imageLandscape),
                templateUrl = ImageUrls.transformUrl(imageResizerUrl, "{transforms}/", item.imageLandscape),
            ),
            Image(
                type = Image.Type.Banner,
                ratio = 1f,
                url = ImageUrls.imageUrl(imageResizerUrl, item.imageBanner),
                templateUrl = ImageUrls.transformUrl(imageResizerUrl, "{transforms}/", item.imageBanner),
            ),
        )
    }

    /**
     * The comma lists are split without trimming, so "Drama, Action" gives genres "Drama" and "
     * Action". An empty genre string still gives one Genre with an empty name, because split
     * always returns at least one element. isLive compares against exactly "live", so a call from
     * the else branch of mapAssets always sets false. isExternalSource is true for any non-empty
     * externalSource, including values that resolvePremiumType does not match.
     */
    fun toMovie(video: MikaAssetsItem) = Movie(
        id = video.contentId,
        title = video.name,
        publishDateRaw = video.assetYear.toString(),
        duration = video.duration,
        genres = video.genre.split(",").map { Genre(name = it) },
        casts = video.actors.split(","),
        directors = video.directors.split(","),
        country = video.origin,
        provider = video.providerId,
        description = video.description.trim(),
        images = buildImages(video),
        parentalRatings = listOf(ParentalRating(brand = video.ratingMpaa)),
        trailer = video.trailerId,
        premiumContentType = video.resolvePremiumType(),
        isComingSoonContent = video.comingSoon,
        mpegStreamDetails = video.selectStreamDetails(),
        cuePoints = video.cuePoints,
        externalUrl = video.externalUrl,
        isExternalSource = video.externalSource.isNotEmpty(),
        isFamilySafe = video.familySafe,
        requiredConsentCode = video.requiredConsentCode,
        externalId = video.externalId,
        reverseOrder = video.reverseOrder,
        liveStatus = LiveStatus.valueFor(video.isLive.toString(), video.assetTypeInternal == "live"),
        isLive = video.assetTypeInternal == "live",
    )

    /**
     * The second liveStatus argument is fixed to false here. Neither provider nor trailerId is
     * carried over.
     */
    fun toEpisode(video: MikaAssetsItem) = Episode(
        id = video.contentId,
        title = video.name,
        episodeNumber = video.episodeNumber,
        seasonNumber = video.seasonNumber,
        seasonId = video.seasonId,
        showId = video.seriesId,
        images = buildImages(video),
        parentalRatings = listOf(ParentalRating(brand = video.ratingMpaa)),
        premiumContentType = video.resolvePremiumType(),
        mpegStreamDetails = video.selectStreamDetails(),
        cuePoints = video.cuePoints,
        publishDateRaw = video.assetYear.toString(),
        duration = video.duration,
        genres = video.genre.split(",").map { Genre(name = it) },
        casts = video.actors.split(","),
        directors = video.directors.split(","),
        country = video.origin,
        description = video.description.trim(),
        externalUrl = video.externalUrl,
        isExternalSource = video.externalSource.isNotEmpty(),
        isFamilySafe = video.familySafe,
        requiredConsentCode = video.requiredConsentCode,
        externalId = video.externalId,
        reverseOrder = video.reverseOrder,
        liveStatus = LiveStatus.valueFor(video.isLive.toString(), false),
    )

    /**
     * Carries only identity, season number, parent id, images and access flags, with no
     * description, genres, ratings, duration or stream details. showId comes from seriesId, the
     * same source toEpisode uses, so a season and its episodes report the same parent.
     */
    fun toSeason(video: MikaAssetsItem) = Season(
        id = video.contentId,
        title = video.name,
        images = buildImages(video),
        seasonNumber = video.seasonNumber,
        showId = video.seriesId,
        premiumContentType = video.resolvePremiumType(),
        externalUrl = video.externalUrl,
        isExternalSource = video.externalSource.isNotEmpty(),
        isFamilySafe = video.familySafe,
        requiredConsentCode = video.requiredConsentCode,
        reverseOrder = video.reverseOrder,
        liveStatus = LiveStatus.valueFor(video.isLive.toString(), false),
    )

    /**
     * subtype is read from assetTypeExternal, while mapAssets chooses this builder from the
     * internal type "container". No stream details or cue points are set, and the second
     * liveStatus argument is fixed to false.
     */
    fun toShow(video: MikaAssetsItem) = Show(
        id = video.contentId,
        title = video.name,
        publishDateRaw = video.assetYear.toString(),
        duration = video.duration,
        genres = video.genre.split(",").map { Genre(name = it) },
        casts = video.actors.split(","),
        directors = video.directors.split(","),
        country = video.origin,
        provider = video.providerId,
        description = video.description.trim(),
        images = buildImages(video),
        parentalRatings = listOf(ParentalRating(brand = video.ratingMpaa)),
        trailer = video.trailerId,
        premiumContentType = video.resolvePremiumType(),
        subtype = ShowSubType.getSubtype(video.assetTypeExternal),
        isComingSoonContent = video.comingSoon,
        externalUrl = video.externalUrl,
        isExternalSource = video.externalSource.isNotEmpty(),
        isFamilySafe = video.familySafe,
        requiredConsentCode = video.requiredConsentCode,
        externalId = video.externalId,
        reverseOrder = video.reverseOrder,
        liveStatus = LiveStatus.valueFor(video.isLive.toString(), false),
    )

    /**
     * The item's trailerId goes into the Trailer's trailerId field, while its id stays contentId.
     * Unlike toMovie, it sets no trailer, isComingSoonContent, cuePoints or isLive. When called
     * from mapAssets the internal type lower-cases to "trailer", so the second liveStatus argument
     * ends up false.
     */
    fun toTrailer(video: MikaAssetsItem) = Trailer(
        id = video.contentId,
        title = video.name,
        publishDateRaw = video.assetYear.toString(),
        duration = video.duration,
        genres = video.genre.split(",").map { Genre(name = it) },
        casts = video.actors.split(","),
        directors = video.directors.split(","),
        country = video.origin,
        provider = video.providerId,
        description = video.description.trim(),
        images = buildImages(video),
        parentalRatings = listOf(ParentalRating(brand = video.ratingMpaa)),
        premiumContentType = video.resolvePremiumType(),
        externalUrl = video.externalUrl,
        isExternalSource = video.externalSource.isNotEmpty(),
        isFamilySafe = video.familySafe,
        requiredConsentCode = video.requiredConsentCode,
        externalId = video.externalId,
        reverseOrder = video.reverseOrder,
        liveStatus = LiveStatus.valueFor(video.isLive.toString(), video.assetTypeInternal == "live"),
        trailerId = video.trailerId,
        mpegStreamDetails = video.selectStreamDetails(),
    )

    /**
     * Output keeps the input order, less any filtered assets. An empty list maps to an empty list,
     * but the repository is still queried first. The only suspending step is the family-safe
     * lookup.
     */
    suspend fun mapAssets(items: List<MikaAssetsItem>): List<Asset> {
        // A failed lookup falls back to false, which turns filtering off, so every mapped asset is
        // returned rather than none.
        val familySafeOnly = contentRepository.isFamilySafeOnly().getOrDefault(false)
        // The type is matched after lower-casing, so "Season" and "SEASON" both build a Season,
        // and any unknown or empty type becomes a Movie through toMovie. The "live" branch builds
        // its Movie inline with isLive set to true, and unlike toMovie it passes no cuePoints. The
        // final filter keeps an asset only when familySafeOnly is false or the asset's
        // isFamilySafe is true.
        return items.map { video ->
            when (video.assetTypeInternal.lowercase()) {
                "season" -> toSeason(video)
                "episode" -> toEpisode(video)
                "trailer" -> toTrailer(video)
                "container" -> toShow(video)
                "live" -> Movie(
                    id = video.contentId,
                    title = video.name,
                    publishDateRaw = video.assetYear.toString(),
                    duration = video.duration,
                    genres = video.genre.split(",").map { Genre(name = it) },
                    casts = video.actors.split(","),
                    directors = video.directors.split(","),
                    country = video.origin,
                    provider = video.providerId,
                    description = video.description.trim(),
                    images = buildImages(video),
                    parentalRatings = listOf(ParentalRating(brand = video.ratingMpaa)),
                    trailer = video.trailerId,
                    premiumContentType = video.resolvePremiumType(),
                    isComingSoonContent = video.comingSoon,
                    mpegStreamDetails = video.selectStreamDetails(),
                    externalUrl = video.externalUrl,
                    isExternalSource = video.externalSource.isNotEmpty(),
                    isFamilySafe = video.familySafe,
                    requiredConsentCode = video.requiredConsentCode,
                    externalId = video.externalId,
                    reverseOrder = video.reverseOrder,
                    liveStatus = LiveStatus.valueFor(video.isLive.toString(), video.assetTypeInternal == "live"),
                    isLive = true,
                )
                else -> toMovie(video)
            }
        }.filter { asset ->
            !familySafeOnly || asset.isFamilySafe
        }
    }
}
