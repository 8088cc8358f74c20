/*
 * Builds a domain asset from a video record whose metadata sits in a string-keyed customFields
 * map. toAsset lower-cases the internal asset type to pick Movie, Episode, Show, Season or
 * Trailer, filling each from the getters below, which each read one key and default a missing
 * value to an empty string, empty list, false or null. Images join three image keys to the base
 * URL, and stream details are parsed from JSON with the shared Gson instance, the only state held.
 */
package app.mapper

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
import app1001.common.domain.model.StreamDetails
import app1001.common.domain.model.Trailer
import app1001.common.domain.model.subscription.PremiumContentType
import app1001.common.service.login.model.MwBCOVVideo
import com.google.gson.Gson
import java.util.concurrent.TimeUnit

class VideoMapper {
/**
 * Gson instances are thread-safe, so one instance serves every parse.
 */
@JvmField
val gson = Gson()

fun toAsset(video: MwBCOVVideo, cloudinaryUrl: String): Asset {

	// A missing or non-string value gives "", which falls through to the Movie branch.
	val assetType = video.customFields["1001assettypeinternal"] as? String ?: ""
	val type = assetType.lowercase()

	// Branches match the lower-cased type, so "EPISODE" builds an Episode; an unmatched or empty
	// value builds a Movie.
	val asset = when(type) {

		"live" -> {
			// Same fields as the default Movie branch, but isLive is forced true and LiveStatus
			// gets true as its second argument.
			Movie(
				id = video.id,
				provider = getProviderId(video),
				title = video.name,
				description = video.longDescription,
				duration = video.duration,
				images = getImages(video, cloudinaryUrl),
				genres = getGenres(video),
				casts = getActors(video),
				directors = getDirectors(video),
				producers = getProducers(video),
				country = getOrigin(video),
				parentalRatings = getRatings(video),
				publishDateRaw = getAssetYear(video),
				watchedPosition = TimeUnit.SECONDS.toMillis(video.bookmark),
				premiumContentType = getPremiumContentType(video),
				mpegStreamDetails = getStreamDetails(video),
				trailer = getTrailerId(video),
				isLive = true,
				externalUrl = getExternalUrl(video),
				isExternalSource = hasExternalSource(video),
				isFamilySafe = isFamilySafe(video),
				requiredConsentCode = getConsentCode(video),
				externalId = getExternalId(video),
				reverseOrder = isReverseOrder(video),
				liveStatus = LiveStatus.valueFor(getLiveFlag(video), true),
			)
		}

		"episode" -> {
			// Episode and season numbers default to 0 through toIntOrNull, so "3" gives 3 while
			// "S3" or a missing key gives 0. The bookmark is in seconds and becomes milliseconds:
			// 90 gives 90000.
			Episode(
				id = video.id,
				title = video.name,
				description = video.longDescription,
				images = getImages(video, cloudinaryUrl),
				directors = getDirectors(video),
				producers = getProducers(video),
				country = getOrigin(video),
				casts = getActors(video),
				genres = getGenres(video),
				parentalRatings = getRatings(video),
				publishDateRaw = getAssetYear(video),
				duration = video.duration,
				watchedPosition = TimeUnit.SECONDS.toMillis(video.bookmark),
				episodeNumber = video.customFields["1001episodenumber"]?.toIntOrNull()?:0,
				seasonNumber = video.customFields["1001seasonnumber"]?.toIntOrNull()?:0,
				premiumContentType = getPremiumContentType(video),
				mpegStreamDetails = getStreamDetails(video),
				seasonId = video.customFields["1001seasonid"]?.toString()?:"",
				showId = video.customFields["1001seriesid"]?.toString()?:"",
				externalUrl = getExternalUrl(video),
				isExternalSource = hasExternalSource(video),
				isFamilySafe = isFamilySafe(video),
				requiredConsentCode = getConsentCode(video),
				externalId = getExternalId(video),
				reverseOrder = isReverseOrder(video),
				liveStatus = LiveStatus.valueFor(getLiveFlag(video), false)
			)
		}

		"container" -> {
			// A Show takes no watched position or stream details; its subtype comes from the
			// external asset type, "" when missing.
			Show(
				id = video.id,
				title = video.name,
				description = video.longDescription,
				images = getImages(video, cloudinaryUrl),
				directors = getDirectors(video),
				producers = getProducers(video),
				country = getOrigin(video),
				provider = getProviderId(video),
				casts = getActors(video),
				genres = getGenres(video),
				publishDateRaw = getAssetYear(video),
				parentalRatings = getRatings(video),
				duration = video.duration,
				premiumContentType = getPremiumContentType(video),
				externalUrl = getExternalUrl(video),
				isExternalSource = hasExternalSource(video),
				isFamilySafe = isFamilySafe(video),
				requiredConsentCode = getConsentCode(video),
				externalId = getExternalId(video),
				reverseOrder = isReverseOrder(video),
				liveStatus = LiveStatus.valueFor(getLiveFlag(video), false),
				subtype = ShowSubType.getSubtype(video.customFields["1001assettypeexternal"] as? String ?: ""),
				trailer = getTrailerId(video)
			)
		}

		"season" -> {
			// A Season takes only identity, numbering, images and access fields; its number falls
			// back to 0 as for episodes.
			Season(
				id = video.id,
				title = video.name,
				seasonNumber = video.customFields["1001seasonnumber"]?.toIntOrNull()?:0,
				showId = video.customFields["1001seriesid"]?.toString()?:"",
				images = getImages(video, cloudinaryUrl),
				premiumContentType = getPremiumContentType(video),
				isExternalSource = hasExternalSource(video),
				isFamilySafe = isFamilySafe(video),
				requiredConsentCode = getConsentCode(video),
				reverseOrder = isReverseOrder(video),
				liveStatus = LiveStatus.valueFor(getLiveFlag(video), false),
			)
		}

		"trailer" -> {
			// Ids differ from other types: externalId takes the trailer id key, the external_id
			// key goes to externalFallbackId, and trailerId stays null.
			Trailer(
				id = video.id,
				title = video.name,
				description = video.longDescription,
				images = getImages(video, cloudinaryUrl),
				producers = getProducers(video),
				country = getOrigin(video),
				provider = getProviderId(video),
				casts = getActors(video),
				genres = getGenres(video),
				parentalRatings = getRatings(video),
				publishDateRaw = getAssetYear(video),
				duration = video.duration,
				watchedPosition = TimeUnit.SECONDS.toMillis(video.bookmark),
				directors = getDirectors(video),
				premiumContentType = getPremiumContentType(video),
				externalUrl = getExternalUrl(video),
				isExternalSource = hasExternalSource(video),
				isFamilySafe = isFamilySafe(video),
				requiredConsentCode = getConsentCode(video),
				externalFallbackId = getExternalId(video),
				trailerId = null,
				reverseOrder = isReverseOrder(video),
				liveStatus = LiveStatus.valueFor(getLiveFlag(video), false),
				externalId = getTrailerId(video),
			)
		}

		else -> {
			Movie(
				id = video.id,
				provider = getProviderId(video),
				title = video.name,
				description = video.longDescription,
				duration = video.duration,
				images = getImages(video, cloudinaryUrl),
				genres = getGenres(video),
				casts = getActors(video),
				directors = getDirectors(video),
				producers = getProducers(video),
				country = getOrigin(video),
				parentalRatings = getRatings(video),
				publishDateRaw = getAssetYear(video),
				watchedPosition = TimeUnit.SECONDS.toMillis(video.bookmark),
				premiumContentType = getPremiumContentType(video),
				mpegStreamDetails = getStreamDetails(video),
				trailer = getTrailerId(video),
				// compares the raw (not lower-cased) asset type
				isLive = assetType == "live",
				externalUrl = getExternalUrl(video),
				isExternalSource = hasExternalSource(video),
				isFamilySafe = isFamilySafe(video),
				requiredConsentCode = getConsentCode(video),
				externalId = getExternalId(video),
				reverseOrder = isReverseOrder(video),
				liveStatus = LiveStatus.valueFor(getLiveFlag(video), assetType == "live")
			)
		}
	}

	return asset
}

/**
 * Output order follows the map's iteration order, and, unlike the favourite mapper, an empty image
 * value still yields an Image.
 */
fun getImages(video: MwBCOVVideo, cloudinaryUrl: String): ArrayList<Image> {
	return video.customFields
		.filterKeys {
			// Aspect ratios: portrait 1/1.5 ≈ 0.667, landscape 16/9 ≈ 1.778, banner 1.0.
			// cloudinaryUrl is joined without a separator. For "base/" and "a.jpg" the template is
			// "base/{transforms}/a.jpg" and the url is "base/a.jpg".
			it == "1001imagelandscape"
					|| it == "1001imageportrait"
					|| it == "1001imagebanner"
		}
		.map { field ->
			Image(
				when(field.key) {
					"1001imageportrait" -> Image.Type.Poster
					"1001imagelandscape" -> Image.Type.Backdrop
					"1001imagebanner" -> Image.Type.Banner
					else -> Image.Type.Poster
				},
				when(field.key) {
					"1001imageportrait" -> 1 / 1.5f
					"1001imagelandscape" -> 16 / 9f
					"1001imagebanner" -> 1.0f
					else -> 1.0f
				},
				templateUrl = cloudinaryUrl + "{transforms}/" + field.value,
				url = cloudinaryUrl + field.value,
			)
		} as ArrayList<Image>
}

/**
 * Splits on bare commas without trimming: "A, B" gives ["A", " B"], and an empty value gives one
 * empty name, not an empty list.
 */
fun getActors(video: MwBCOVVideo): List<String> {
	return video.customFields["1001actors"]?.let { actors ->
		actors.split(",")
	} ?: emptyList()
}

fun getDirectors(video: MwBCOVVideo): List<String> {
	return video.customFields["1001directors"]?.let { directors ->
		directors.split(",")
	} ?: emptyList()
}

/**
 * Each comma-separated piece becomes a Genre by name, untrimmed, as in getActors.
 */
fun getGenres(video: MwBCOVVideo): List<Genre> {
	return video.customFields["1001genre"]?.let { genres ->
		(genres.split(",")).map {
			Genre(name = it)
		}
	} ?: emptyList()
}

fun getProducers(video: MwBCOVVideo): List<String> {
	return video.customFields["1001producers"]?.let { producers ->
		producers.split(",")
	} ?: emptyList()
}

fun getOrigin(video: MwBCOVVideo): String {
	return video.customFields["1001origin"]?.let { origin ->
		origin
	} ?: ""
}

/**
 * Also feeds getPremiumContentType, where a missing provider id passes "".
 */
fun getProviderId(video: MwBCOVVideo): String {
	return video.customFields["1001providerid"]?.let { providerId ->
		providerId
	} ?: ""
}

/**
 * Yields at most one rating, using the single value for both ParentalRating arguments; no key
 * gives an empty list.
 */
fun getRatings(video: MwBCOVVideo): List<ParentalRating> {
	return video.customFields["1001ratingmpaa"]?.let { ratings ->
		listOf(ParentalRating(ratings, ratings))
	} ?: emptyList()
}

fun getAssetYear(video: MwBCOVVideo): String {
	return video.customFields["1001assetyear"]?.let { assetYear ->
		assetYear
	} ?: ""
}

/**
 * A missing key passes null to Gson, which returns null; malformed JSON throws and is caught, so
 * either way the asset is still built with null details.
 */
fun getStreamDetails(video: MwBCOVVideo): StreamDetails? {
	return try {
		gson.fromJson(video.customFields["mpeg_streaming_details"], StreamDetails::class.java)
	}catch (exception: Exception) {
		null
	}
}

/**
 * The package must be a decimal integer, a missing key counting as 0; other text makes parseInt
 * throw out of toAsset. Each flag compares external_source case-insensitively, so at most one is
 * true.
 */
fun getPremiumContentType(video: MwBCOVVideo): PremiumContentType {
	return PremiumContentType.valueFor(
		command = Integer.parseInt(video.customFields["required_package"]?:"0"),
		isOsn = "osn".equals(video.customFields["external_source"], ignoreCase = true),
		isStarzPlay = "starzplay".equals(video.customFields["external_source"], ignoreCase = true),
		isRoya = "roya".equals(video.customFields["external_source"], ignoreCase = true),
		isTod = "tod".equals(video.customFields["external_source"], ignoreCase = true),
		isWide = "wide".equals(video.customFields["external_source"], ignoreCase = true),
		providerId = getProviderId(video)
	)
}


/**
 * Returns null when the key is missing, unlike most getters here.
 */
fun getExternalUrl(video: MwBCOVVideo): String? {
	return video.customFields["external_url"] as String?
}

/**
 * True for any non-empty external_source, whether or not getPremiumContentType recognises it.
 */
fun hasExternalSource(video: MwBCOVVideo): Boolean {
	val externalSource =  video.customFields["external_source"] as String?
	return externalSource.isNullOrEmpty().not()
}

/**
 * Only "yes" in any case counts; "true", "1" or a missing key give false, as in isReverseOrder.
 */
fun isFamilySafe(video: MwBCOVVideo): Boolean {
	return  "yes".equals(video.customFields["is_family_safe"] as String?, ignoreCase = true)
}

fun getConsentCode(video: MwBCOVVideo): String {
	return video.customFields["required_consent_code"] as String? ?: ""
}

fun getExternalId(video: MwBCOVVideo): String {
	return video.customFields["external_id"] as String? ?: ""
}

fun isReverseOrder(video: MwBCOVVideo): Boolean {
	return  "yes".equals(video.customFields["reverse_order"] as String?, ignoreCase = true)
}

/**
 * Passed raw, possibly null, to LiveStatus.valueFor along with the Boolean each branch supplies.
 */
fun getLiveFlag(video: MwBCOVVideo): String? {
	return video.customFields["is_live"] as String?
}

/**
 * Empty when missing; used as the trailer reference for movies and shows, and as externalId for
 * trailers.
 */
fun getTrailerId(video: MwBCOVVideo): String {
	return video.customFields["1001trailerid"] as String? ?: ""
}
}
