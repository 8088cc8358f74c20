/*
 * Builds a Container from one JSON object, reading template, isLive, displaytext, query,
 * jumpParamId and items. Items are decoded as a list through AssetItemSerializer. The template
 * string is mapped onto a smaller set of ContainerTemplate values and also sets isViewAll.
 * Encoding throws, and the descriptor comes from DescriptorBuilder.section.
 */
package elbedor.serializers

import elbedor.model.Container
import elbedor.model.ContainerTemplate

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

object ContainerSerializer : KSerializer<Container> {
    override fun serialize(encoder: Encoder, value: Container) {
        throw IllegalStateException("Serialization is not supported")
    }

    override fun deserialize(decoder: Decoder): Container {
        // The cast means only a JSON decoder works; any other decoder throws ClassCastException.
        val container = (decoder as JsonDecoder).decodeJsonElement().jsonObject

        val type = runCatching { container.getValue("template").jsonPrimitive.contentOrNull ?: "" }.getOrDefault("")
        // A missing key, or a value whose content is neither true nor false, such as "yes", gives
        // false.
        val isLive = runCatching { container.getValue("isLive").jsonPrimitive.boolean }.getOrDefault(false)
        val title = runCatching { container.getValue("displaytext").jsonPrimitive.contentOrNull ?: "" }.getOrDefault("")

        // These two are not wrapped in runCatching: a missing key gives "", but a value that is
        // not a primitive throws.
        val query = container["query"]?.jsonPrimitive?.contentOrNull ?: ""
        val jumpParamId = container["jumpParamId"]?.jsonPrimitive?.contentOrNull ?: ""
        // If items is missing or not an array, or any element fails to decode, the whole list
        // becomes empty rather than partly filled.
        val assets = runCatching {
            container["items"]?.jsonArray?.let {
                Json.decodeFromJsonElement(ListSerializer(AssetItemSerializer), it)
            } ?: emptyList()
        }.getOrDefault(emptyList())

        // Several strings share a template. For example, carousel-categories maps to
        // CAROUSEL_CATEGORY, while jump-portrait, carousel-view-all-portrait and any unknown value
        // map to CAROUSEL_PORTRAIT.
        val template = when (type) {
            "carousel-category-portrait" -> ContainerTemplate.CAROUSEL_CATEGORY_PORTRAIT
            "carousel-category" -> ContainerTemplate.CAROUSEL_CATEGORY
            "carousel-categories" -> ContainerTemplate.CAROUSEL_CATEGORY
            "carousel-category-wide" -> ContainerTemplate.CAROUSEL_CATEGORY_WIDE
            "grid-vertical-portrait" -> ContainerTemplate.GRID_VERTICAL_PORTRAIT
            "hero-banner" -> ContainerTemplate.HERO_BANNER
            "grid-horizontal-wide" -> ContainerTemplate.GRID_HORIZONTAL_WIDE
            "carousel-view-all-portrait" -> ContainerTemplate.CAROUSEL_PORTRAIT
            "grid-vertical-wide" -> ContainerTemplate.GRID_VERTICAL_WIDE
            "grid-horizontal-portrait" -> ContainerTemplate.GRID_HORIZONTAL_PORTRAIT
            "continue-watching" -> ContainerTemplate.CONTINUE_WATCHING
            "carousel-wide" -> ContainerTemplate.CAROUSEL_WIDE
            "carousel-view-all-wide" -> ContainerTemplate.CAROUSEL_WIDE
            "jump-portrait" -> ContainerTemplate.CAROUSEL_PORTRAIT
            "carousel-portrait" -> ContainerTemplate.CAROUSEL_PORTRAIT
            else -> ContainerTemplate.CAROUSEL_PORTRAIT
        }
        // This is taken from the raw string, not the template: carousel-view-all-wide gives true
        // and carousel-wide gives false, though both become CAROUSEL_WIDE.
        val isViewAll = type.contains("view-all")
        // jumpParamId is stored as recommendationId.
        return Container(
            title = title,
            template = template,
            isViewAll = isViewAll,
            items = assets,
            query = query,
            recommendationId = jumpParamId,
            isLive = isLive
        )
    }


    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("custom.elbedor.container", builderAction = DescriptorBuilder.section)
}
