/*
 * Converts between the domain models (Movie, Channel, Show, Episode) and the two Room entity
 * types, one for anonymous storage and one for signed-in storage, and converts back from the
 * shared LocalAsset view. Writing is overloaded by domain type, and each overload stamps a fixed
 * type string: "movie", "channel", "show" or "episode". Reading never checks that string, so the
 * caller must choose the mapToDomain method that matches the row. Each anonymous mapping and its
 * signed-in twin set exactly the same fields, so a change to one must be copied to the other. A
 * null requiredConsentCode becomes an empty string in every direction.
 */
package app1001.common.data.local.mapper

import app1001.common.data.local.model.AnonLocalAssetEntity
import app1001.common.data.local.model.LocalAsset
import app1001.common.data.local.model.UserLocalAssetEntity
import app1001.common.domain.model.Channel
import app1001.common.domain.model.Episode
import app1001.common.domain.model.Movie
import app1001.common.domain.model.Show
import app1001.common.domain.model.ShowSubType

/**
 * The mapper holds no state, so one instance can be shared and its methods called in any order.
 */
class LocalAssetMapper {
    
    /**
     * A movie keeps its playback progress: duration is stored as totalDuration and watchedPosition
     * is copied as is. For example, a movie with duration 5400 and watchedPosition 1200 is stored
     * with totalDuration 5400 and watchedPosition 1200. Show, season, subtype and genres are not
     * passed, so the entity's own defaults fill them.
     */
    fun mapToLocalAssetAnon(
        domainMovie: Movie,
    ): AnonLocalAssetEntity =
        AnonLocalAssetEntity(
            id = domainMovie.id,
            title = domainMovie.title,
            description = domainMovie.description,
            watchedPosition = domainMovie.watchedPosition,
            totalDuration = domainMovie.duration,
            isFavorite = domainMovie.isFavorite,
            images = domainMovie.images,
            type = "movie",
            premiumContentType = domainMovie.premiumContentType,
            mpegStreamDetails = domainMovie.mpegStreamDetails,
            isFamilySafe = domainMovie.isFamilySafe,
            requiredConsentCode = domainMovie.requiredConsentCode.orEmpty(),
            reverseOrder = domainMovie.reverseOrder,
        )
    
    /**
     * Writes the same fields as the anonymous movie mapping, but into the signed-in table's
     * entity.
     */
    fun mapToLocalAssetUser(
        domainMovie: Movie,
    ): UserLocalAssetEntity =
        UserLocalAssetEntity(
            id = domainMovie.id,
            title = domainMovie.title,
            description = domainMovie.description,
            watchedPosition = domainMovie.watchedPosition,
            totalDuration = domainMovie.duration,
            isFavorite = domainMovie.isFavorite,
            images = domainMovie.images,
            type = "movie",
            premiumContentType = domainMovie.premiumContentType,
            mpegStreamDetails = domainMovie.mpegStreamDetails,
            isFamilySafe = domainMovie.isFamilySafe,
            requiredConsentCode = domainMovie.requiredConsentCode.orEmpty(),
            reverseOrder = domainMovie.reverseOrder,
        )
    
    /**
     * A channel has no playback data. watchedPosition and totalDuration are forced to 0L and
     * mpegStreamDetails to null, whatever the domain object holds.
     */
    fun mapToLocalAssetAnon(
        domainChannel: Channel,
    ): AnonLocalAssetEntity =
        AnonLocalAssetEntity(
            id = domainChannel.id,
            watchedPosition = 0L,
            totalDuration = 0L,
            title = domainChannel.title,
            description = domainChannel.description,
            isFavorite = domainChannel.isFavorite,
            images = domainChannel.images,
            type = "channel",
            premiumContentType = domainChannel.premiumContentType,
            mpegStreamDetails = null,
            isFamilySafe = domainChannel.isFamilySafe,
            requiredConsentCode = domainChannel.requiredConsentCode.orEmpty(),
            reverseOrder = domainChannel.reverseOrder,
        )
    
    /**
     * Matches the anonymous channel mapping field for field, including the forced zeros and the
     * null stream details.
     */
    fun mapToLocalAssetUser(
        domainChannel: Channel,
    ): UserLocalAssetEntity =
        UserLocalAssetEntity(
            id = domainChannel.id,
            watchedPosition = 0L,
            totalDuration = 0L,
            title = domainChannel.title,
            description = domainChannel.description,
            isFavorite = domainChannel.isFavorite,
            images = domainChannel.images,
            type = "channel",
            premiumContentType = domainChannel.premiumContentType,
            mpegStreamDetails = null,
            isFamilySafe = domainChannel.isFamilySafe,
            requiredConsentCode = domainChannel.requiredConsentCode.orEmpty(),
            reverseOrder = domainChannel.reverseOrder,
        )
    
    /**
     * A show passes neither watchedPosition nor totalDuration, so the entity defaults apply. It is
     * the only kind that sets subtype, using ShowSubType.encodeSubtype. mapToDomainShow decodes
     * the value with ShowSubType.getSubtype, so the two calls must stay inverses of each other or
     * a show's subtype changes on a round trip.
     */
    fun mapToLocalAssetAnon(
        domainShow: Show,
    ): AnonLocalAssetEntity =
        AnonLocalAssetEntity(
            id = domainShow.id,
            title = domainShow.title,
            description = domainShow.description,
            isFavorite = domainShow.isFavorite,
            images = domainShow.images,
            type = "show",
            subtype = ShowSubType.encodeSubtype(domainShow.subtype),
            premiumContentType = domainShow.premiumContentType,
            mpegStreamDetails = null,
            isFamilySafe = domainShow.isFamilySafe,
            requiredConsentCode = domainShow.requiredConsentCode.orEmpty(),
            reverseOrder = domainShow.reverseOrder,
        )
    
    /**
     * Matches the anonymous show mapping, including the encoded subtype and the omitted playback
     * fields.
     */
    fun mapToLocalAssetUser(
        domainShow: Show,
    ): UserLocalAssetEntity =
        UserLocalAssetEntity(
            id = domainShow.id,
            title = domainShow.title,
            description = domainShow.description,
            isFavorite = domainShow.isFavorite,
            images = domainShow.images,
            type = "show",
            subtype = ShowSubType.encodeSubtype(domainShow.subtype),
            premiumContentType = domainShow.premiumContentType,
            mpegStreamDetails = null,
            isFamilySafe = domainShow.isFamilySafe,
            requiredConsentCode = domainShow.requiredConsentCode.orEmpty(),
            reverseOrder = domainShow.reverseOrder,
        )
    
    /**
     * An episode carries the most fields: playback progress, parent show and season ids, and
     * season and episode numbers. It is also the only kind whose write mapping passes genres, so
     * every other kind gets the entity's default for that column.
     */
    fun mapToLocalAssetAnon(
        domainEpisode: Episode,
    ): AnonLocalAssetEntity =
        AnonLocalAssetEntity(
            id = domainEpisode.id,
            title = domainEpisode.title,
            description = domainEpisode.description,
            watchedPosition = domainEpisode.watchedPosition,
            totalDuration = domainEpisode.duration,
            showId = domainEpisode.showId,
            seasonId = domainEpisode.seasonId,
            seasonNumber = domainEpisode.seasonNumber,
            episodeNumber = domainEpisode.episodeNumber,
            isFavorite = domainEpisode.isFavorite,
            images = domainEpisode.images,
            type = "episode",
            premiumContentType = domainEpisode.premiumContentType,
            mpegStreamDetails = domainEpisode.mpegStreamDetails,
            genres = domainEpisode.genres,
            isFamilySafe = domainEpisode.isFamilySafe,
            requiredConsentCode = domainEpisode.requiredConsentCode.orEmpty(),
            reverseOrder = domainEpisode.reverseOrder,
        )
    
    /**
     * Like the anonymous entity, the signed-in entity also gets genres, a column the 10 to 11
     * migration added to both tables.
     */
    fun mapToLocalAssetUser(
        domainEpisode: Episode,
    ): UserLocalAssetEntity =
        UserLocalAssetEntity(
            id = domainEpisode.id,
            title = domainEpisode.title,
            description = domainEpisode.description,
            watchedPosition = domainEpisode.watchedPosition,
            totalDuration = domainEpisode.duration,
            showId = domainEpisode.showId,
            seasonId = domainEpisode.seasonId,
            seasonNumber = domainEpisode.seasonNumber,
            episodeNumber = domainEpisode.episodeNumber,
            isFavorite = domainEpisode.isFavorite,
            images = domainEpisode.images,
            type = "episode",
            premiumContentType = domainEpisode.premiumContentType,
            mpegStreamDetails = domainEpisode.mpegStreamDetails,
            genres = domainEpisode.genres,
            isFamilySafe = domainEpisode.isFamilySafe,
            requiredConsentCode = domainEpisode.requiredConsentCode.orEmpty(),
            reverseOrder = domainEpisode.reverseOrder,
        )
    
    /**
     * A channel keeps no show, season or playback fields.
     */
    fun mapToDomainChannel(
        localAsset: LocalAsset,
    ): Channel =
        Channel(
            id = localAsset.id,
            title = localAsset.title,
            description = localAsset.description,
            images = localAsset.images,
            isFavorite = localAsset.isFavorite,
            premiumContentType = localAsset.premiumContentType,
            isFamilySafe = localAsset.isFamilySafe,
            requiredConsentCode = localAsset.requiredConsentCode.orEmpty(),
            reverseOrder = localAsset.reverseOrder,
        )
    
    /**
     * A null requiredConsentCode becomes empty, as in the other domain mappings.
     */
    fun mapToDomainMovie(
        localAsset: LocalAsset,
    ): Movie =
        Movie(
            id = localAsset.id,
            title = localAsset.title,
            description = localAsset.description,
            images = localAsset.images,
            duration = localAsset.totalDuration,
            watchedPosition = localAsset.watchedPosition,
            isFavorite = localAsset.isFavorite,
            premiumContentType = localAsset.premiumContentType,
            mpegStreamDetails = localAsset.mpegStreamDetails,
            isFamilySafe = localAsset.isFamilySafe,
            requiredConsentCode = localAsset.requiredConsentCode.orEmpty(),
            reverseOrder = localAsset.reverseOrder,
        )
    
    /**
     * Rebuilds a show from the stored subtype through ShowSubType.getSubtype. Duration, watched
     * position, stream details and genres are not read, even if the row contains them.
     */
    fun mapToDomainShow(
        localAsset: LocalAsset,
    ): Show =
        Show(
            id = localAsset.id,
            title = localAsset.title,
            description = localAsset.description,
            images = localAsset.images,
            subtype = ShowSubType.getSubtype(localAsset.subtype),
            isFavorite = localAsset.isFavorite,
            premiumContentType = localAsset.premiumContentType,
            isFamilySafe = localAsset.isFamilySafe,
            requiredConsentCode = localAsset.requiredConsentCode.orEmpty(),
            reverseOrder = localAsset.reverseOrder,
        )
    
    /**
     * Accepts any LocalAsset and builds an Episode without checking its type. A null genres value
     * becomes empty through orEmpty. This is the only domain mapping that reads
     * bookmarkUpdateDate, which becomes lastWatchedAt.
     */
    fun mapToDomainEpisode(
        localEpisode: LocalAsset,
    ): Episode =
        Episode(
            id = localEpisode.id,
            title = localEpisode.title,
            description = localEpisode.description,
            images = localEpisode.images,
            genres = localEpisode.genres.orEmpty(),
            duration = localEpisode.totalDuration,
            watchedPosition = localEpisode.watchedPosition,
            isFavorite = localEpisode.isFavorite,
            showId = localEpisode.showId,
            seasonId = localEpisode.seasonId,
            seasonNumber = localEpisode.seasonNumber,
            episodeNumber = localEpisode.episodeNumber,
            mpegStreamDetails = localEpisode.mpegStreamDetails,
            premiumContentType = localEpisode.premiumContentType,
            isFamilySafe = localEpisode.isFamilySafe,
            requiredConsentCode = localEpisode.requiredConsentCode.orEmpty(),
            reverseOrder = localEpisode.reverseOrder,
            lastWatchedAt = localEpisode.bookmarkUpdateDate,
        )
    
    /**
     * Maps the elements one by one and keeps their order. An empty list gives an empty list. Every
     * element is read as an episode, whatever its stored type says.
     */
    fun mapToDomainEpisodes(
        localAssets: List<LocalAsset>,
    ): List<Episode> =
        localAssets.map(::mapToDomainEpisode)
}
