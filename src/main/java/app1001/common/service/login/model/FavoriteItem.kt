package app1001.common.service.login.model

import kotlinx.serialization.Serializable

/**
 * One entry of the user's favourites list as the favourites service returns it. Image fields
 * hold file names on the image service; an empty name means no image of that kind.
 */
@Serializable
data class FavoriteItem(
    val id: String = "",
    val name: String = "",
    val assettypeinternal: String = "",
    val assettypeexternal: String = "",
    val requiredPackage: Int = 0,
    val isFamilySafe: Boolean = false,
    val requiredConsentCode: String? = null,
    val reverseOrder: Boolean = false,
    val imagebanner: String = "",
    val imageportrait: String = "",
    val imagelandscape: String = "",
)
