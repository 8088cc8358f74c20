/*
 * Turns a saved favourite, or a search hit carrying one, into a Show or a Movie marked as
 * favourite. Both entry points above funnel into toMediaAsset, which picks the type from the
 * internal asset type and builds images through toImages by prefixing each stored image path with
 * the given base URL. No state is kept, so calls need no order.
 */
package app.mapper

import app1001.common.domain.model.Image
import app1001.common.domain.model.MediaAsset
import app1001.common.domain.model.Movie
import app1001.common.domain.model.Show
import app1001.common.domain.model.ShowSubType
import app1001.common.domain.model.subscription.PremiumContentType
import app1001.common.service.login.model.FavoriteItem
import search.SearchItem

class FavoriteItemMapper {
/** A favourite as an asset, its images left without the image service. */
fun toDomain(response: FavoriteItem): MediaAsset = toMediaAsset(response, "")

/** A search hit as an asset, from the asset record it carries; a hit without one gives none. */
fun SearchItem.toMediaAsset(cloudinaryUrl: String): MediaAsset? = asset?.let { toMediaAsset(it, cloudinaryUrl) }

fun toMediaAsset(response: FavoriteItem, cloudinaryUrl: String): MediaAsset {
	// Matching is case-insensitive, so "Container" gives a Show; every other value, including an
	// empty one, gives a Movie.
	return when(response.assettypeinternal.lowercase()) {
		"container" -> {
			Show(
				id = response.id,
				isFavorite = true,
				title = response.name,
				images = response.toImages(cloudinaryUrl),
				subtype = ShowSubType.getSubtype(response.assettypeexternal),
				premiumContentType = PremiumContentType.valueFor(response.requiredPackage, false, false, false, false, false, ""),
				isFamilySafe = response.isFamilySafe,
				requiredConsentCode = response.requiredConsentCode?:"",
				externalId = "",
				reverseOrder = response.reverseOrder,
			)
		}
		else -> {
			Movie(
				id = response.id,
				isFavorite = true,
				title = response.name,
				images = response.toImages(cloudinaryUrl),
				premiumContentType = PremiumContentType.valueFor(response.requiredPackage, false, false, false, false, false, ""),
				isFamilySafe = response.isFamilySafe,
				requiredConsentCode = response.requiredConsentCode?:"",
				externalId = "",
				reverseOrder = response.reverseOrder,
			)
		}
	}
}

fun FavoriteItem.toImages(cloudinaryUrl: String): List<Image>  {
	return buildList {
		if(imagebanner.isNotEmpty()) {
			add(
				Image(
					Image.Type.Banner,
					1.0f,
					templateUrl = cloudinaryUrl + "{transforms}/" + imagebanner,
					url = cloudinaryUrl + imagebanner,
				)
			)
		}
		if(imageportrait.isNotEmpty()) {
			add(
				Image(
					Image.Type.Poster,
					1 / 1.5f,
					templateUrl = cloudinaryUrl + "{transforms}/" + imageportrait,
					url = cloudinaryUrl + imageportrait,
				)
			)
		}
		if(imagelandscape.isNotEmpty()) {
			add(
				Image(
					Image.Type.Backdrop,
					16 / 9f,
					templateUrl = cloudinaryUrl + "{transforms}/" + imagelandscape,
					url = cloudinaryUrl + imagelandscape,
				)
			)
		}
	}
}
}
