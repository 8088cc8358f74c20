/*
 * Turns a CMS page's JSON object into a Page, reading each field inside its own runCatching. A
 * missing or malformed field therefore falls back to its default (empty text, HOME, empty list or
 * map) and does not fail the page. Rails and menus are decoded with their own serializers through
 * the default Json instance.
 */
package elbedor.serializers

import elbedor.model.Container
import elbedor.model.Page
import elbedor.model.PageTemplate
import app1001.common.domain.model.cms.TopNavigationMenu
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.serializer

/**
 * Decode-only. Encoding a Page throws. Like the rails, a field that is missing or malformed falls
 * back to a default instead of failing the page.
 */
object PageSerializer : KSerializer<Page> {
    override fun serialize(encoder: Encoder, value: Page) {
        throw IllegalStateException("Serialization is not supported")
    }

    override fun deserialize(decoder: Decoder): Page {
        // Failures here are outside any runCatching: a decoder that is not a JsonDecoder, or an
        // element that is not an object, throws to the caller.
        val page = (decoder as JsonDecoder).decodeJsonElement().jsonObject
        // A missing key makes getValue throw, which gives "", and a JSON null gives "" through
        // contentOrNull.
        val id = runCatching { page.getValue("id").jsonPrimitive.contentOrNull ?: "" }.getOrDefault("")
        val title = runCatching { page.getValue("displaytext").jsonPrimitive.contentOrNull ?: "" }.getOrDefault("")
        // The match ignores case, so "category" gives CATEGORY, while an unknown name such as
        // "grid" gives HOME.
        val template = runCatching { PageTemplate.valueOf(page.getValue("template").jsonPrimitive.content.uppercase()) }
            .getOrDefault(PageTemplate.HOME)
        val containers = runCatching {
            // If decoding the list throws, the page gets no rails at all, not just fewer.
            Json.decodeFromJsonElement(ListSerializer(ContainerSerializer), page.getValue("containerList").jsonArray)
        }.getOrDefault(emptyList<Container>())
        val colors = runCatching {
            // A single non-integer value, such as "#fff", empties the whole map.
            page.getValue("colorsMap").jsonObject.mapValues { (_, value) -> value.jsonPrimitive.int }
        }.getOrDefault(emptyMap())
        val menus = runCatching {
            Json.decodeFromJsonElement(ListSerializer(TopNavigationMenu.serializer()), page.getValue("navigationMenus").jsonArray)
        }.getOrDefault(emptyList())
        val text = runCatching { page.getValue("contentText").jsonPrimitive.contentOrNull ?: "" }.getOrDefault("")
        return Page(
            id = id,
            title = title,
            template = template,
            containerList = containers,
            colorsMap = colors,
            navigationMenus = menus,
            contentText = text,
        )
    }

    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("custom.elbedor.page") {
        element<String>("id")
        element<String>("title")
        element("template", serializer<PageTemplate>().descriptor)
        element("containerList", ListSerializer(ContainerSerializer).descriptor)
        element<Map<String, Int>>("colorsMap")
    }
}
