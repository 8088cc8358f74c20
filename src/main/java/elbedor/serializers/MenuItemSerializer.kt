/*
 * Decodes one JSON object into a MenuItem. Its nested page object goes to PageSerializer, and it
 * reads the icon label, display text and two authentication flags. Each field falls back to its
 * own default when missing or malformed, and encoding throws.
 */
package elbedor.serializers

import elbedor.model.MenuItem
import elbedor.model.Page

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

object MenuItemSerializer : KSerializer<MenuItem> {
    override fun serialize(encoder: Encoder, value: MenuItem) {
        throw IllegalStateException("Serialization is not supported")
    }

    override fun deserialize(decoder: Decoder): MenuItem {
        val container = (decoder as JsonDecoder).decodeJsonElement().jsonObject
        // Any failure, including a missing page key or an error inside PageSerializer, gives
        // Page.DEFAULT.
        val page = runCatching {
            Json.decodeFromJsonElement(PageSerializer, container.getValue("page").jsonObject)
        }.getOrElse { Page.DEFAULT }

        // The label is lowercased, so "Home" becomes "home". content is used rather than
        // contentOrNull, so a JSON null gives the text "null".
        val icon =
            runCatching { container.getValue("viaIconLabel").jsonPrimitive.content.lowercase() }
                .getOrDefault("")
        // Keys are matched with their exact case: displayText here, against displaytext in the
        // asset and container serializers.
        val title = runCatching { container.getValue("displayText").jsonPrimitive.contentOrNull ?: "" }.getOrDefault("")
        val requiresAuth =
            runCatching { container.getValue("requireauthentication").jsonPrimitive.boolean }
                .getOrDefault(false)
        // hiddenWhenAuth fills hiddenWhenUserAuthenticated. Both flags are false when absent or
        // when their content is neither true nor false.
        val showsOnlyWhenUnAuth =
            runCatching { container.getValue("hiddenWhenAuth").jsonPrimitive.boolean }.getOrDefault(false)
        return MenuItem(
            title = title,
            icon =icon,
            page = page,
            hiddenWhenUserAuthenticated = showsOnlyWhenUnAuth,
            requireAuthentication = requiresAuth
        )
    }


    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("custom.elbedor.menu", builderAction = DescriptorBuilder.menu)
}
