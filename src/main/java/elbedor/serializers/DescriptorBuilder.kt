/*
 * Holds builder lambdas that list element names and descriptors for buildClassSerialDescriptor.
 * The serializers use section, assetItem and menu for Container, AssetItem and MenuItem. Every
 * element is declared with no annotations and as not optional. The serializers read the JSON tree
 * by hand, so these descriptors describe the fields without driving decoding.
 */
package elbedor.serializers

import elbedor.model.AssetItem
import elbedor.model.Container
import elbedor.model.ContainerTemplate
import elbedor.model.MenuItem
import elbedor.model.Page
import elbedor.model.PageTemplate

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.serializer

object DescriptorBuilder {
    /**
     * Names follow the Container constructor parameters, not the JSON keys. ContainerSerializer
     * reads displaytext and jumpParamId but fills title and recommendationId.
     */
    val section: (ClassSerialDescriptorBuilder) -> Unit = {
        it.element("title", serializer<String>().descriptor, emptyList(), false)
        it.element("template", serializer<ContainerTemplate>().descriptor, emptyList(), false)
        it.element("isViewAll", serializer<Boolean>().descriptor, emptyList(), false)
        it.element("items", serializer<List<AssetItem>>().descriptor, emptyList(), false)
        it.element("query", serializer<String>().descriptor, emptyList(), false)
        it.element("recommendationId", serializer<String>().descriptor, emptyList(), false)
        it.element("isLive", serializer<Boolean>().descriptor, emptyList(), false)
    }
    /**
     * Elements are named after the AssetItem fields; the values come from the JSON keys template,
     * actiondata, displaytext and image.
     */
    val assetItem: (ClassSerialDescriptorBuilder) -> Unit = {
        it.element("type", serializer<String>().descriptor, emptyList(), false)
        it.element("id", serializer<String>().descriptor, emptyList(), false)
        it.element("title", serializer<String>().descriptor, emptyList(), false)
        it.element("imageUrl", serializer<String>().descriptor, emptyList(), false)
    }
    /**
     * hiddenWhenUserAuthenticated is filled from the JSON key hiddenWhenAuth, and
     * requireAuthentication from requireauthentication.
     */
    val menu: (ClassSerialDescriptorBuilder) -> Unit = {
        it.element("title", serializer<String>().descriptor, emptyList(), false)
        it.element("icon", serializer<String>().descriptor, emptyList(), false)
        it.element("page", serializer<Page>().descriptor, emptyList(), false)
        it.element("hiddenWhenUserAuthenticated", serializer<Boolean>().descriptor, emptyList(), false)
        it.element("requireAuthentication", serializer<Boolean>().descriptor, emptyList(), false)
    }
    /**
     * Describes a type with an id, a title, a PageTemplate, lists of MenuItem and Container, and a
     * colorsMap from String to Int.
     */
    val container: (ClassSerialDescriptorBuilder) -> Unit = {
        it.element("id", serializer<String>().descriptor, emptyList(), false)
        it.element("title", serializer<String>().descriptor, emptyList(), false)
        it.element("template", serializer<PageTemplate>().descriptor, emptyList(), false)
        it.element("menuItems", serializer<List<MenuItem>>().descriptor, emptyList(), false)
        it.element("containerList", serializer<List<Container>>().descriptor, emptyList(), false)
        it.element(
            "colorsMap", serializer<Map<String, Int>>().descriptor, emptyList(),
            false
        )
    }
}
