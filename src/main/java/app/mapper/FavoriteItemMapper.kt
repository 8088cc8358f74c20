package app.mapper

import app1001.common.domain.model.Image
import app1001.common.domain.model.MediaAsset
import app1001.common.domain.model.Movie
import app1001.common.domain.model.Show
import app1001.common.domain.model.ShowSubType
import app1001.common.domain.model.subscription.PremiumContentType
import app1001.common.service.login.model.FavoriteItem

class FavoriteItemMapper {
/**
 * Favorites are always flagged isFavorite. Only "container" becomes a Show and everything else a
 * Movie. The premium type uses requiredPackage with every provider flag false and an empty
 * provider id.
 */
fun toMediaAsset(response: FavoriteItem, cloudinaryUrl: String): MediaAsset {
	return when(response.assettypeinternal.lowercase()) {
		"container" -> {
			Show(
				mediaAssetId = response.id,
				isFavorite = true,
				mediaTitle = response.name,
				images = response.toImages(cloudinaryUrl),
				mediaAssetStatus = ShowSubType.getSubtype(response.assettypeexternal),
				premiumType = PremiumContentType.valueFor(response.requiredPackage, false, false, false, false, false, ""),
				isFamilySafe = response.isFamilySafe,
				requiredConsentCode = response.requiredConsentCode?:"",
				externalFallbackId = "",
				reverseOrder = response.reverseOrder,
			)
		}
		else -> {
			Movie(
				mediaAssetId = response.id,
				isFavorite = true,
				mediaTitle = response.name,
				images = response.toImages(cloudinaryUrl),
				premiumType = PremiumContentType.valueFor(response.requiredPackage, false, false, false, false, false, ""),
				isFamilySafe = response.isFamilySafe,
				requiredConsentCode = response.requiredConsentCode?:"",
				externalFallbackId = "",
				reverseOrder = response.reverseOrder,
			)
		}
	}
}

/**
 * Images are added in a fixed order: banner, poster, then backdrop. Empty file names are skipped.
 * They use the same ratios and URL layout as getImages.
 */
fun FavoriteItem.toImages(cloudinaryUrl: String): List<Image>  {
	return buildList {
		if(imagebanner.isNotEmpty()) {
			add(
				Image(
					Image.Type.Banner,
					1.0f,
					url = cloudinaryUrl + "{transforms}/" + imagebanner,
					fallbackUrl = cloudinaryUrl + imagebanner,
				)
			)
		}
		if(imageportrait.isNotEmpty()) {
			add(
				Image(
					Image.Type.Poster,
					1 / 1.5f,
					url = cloudinaryUrl + "{transforms}/" + imageportrait,
					fallbackUrl = cloudinaryUrl + imageportrait,
				)
			)
		}
		if(imagelandscape.isNotEmpty()) {
			add(
				Image(
					Image.Type.Backdrop,
					16 / 9f,
					url = cloudinaryUrl + "{transforms}/" + imagelandscape,
					fallbackUrl = cloudinaryUrl + imagelandscape,
				)
			)
		}
	}
}
}
