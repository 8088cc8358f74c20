/*
 * Turns a tree of DiffNode objects into SerializedNode values whose attributes carry inline CSS,
 * and renders CSS class rules for background images. serializeNode visits children first and calls
 * nodeAttributes for each node, which builds several style maps and flattens them into one style
 * string through joinStyles. Background images found along the way are appended to the caller's
 * shared backgrounds list as hashed class references. backgroundRule turns one hash/data pair into
 * a class rule that inlines the image as base64 WebP data.
 */
package app.render

import app.util.StringPair
import java.security.MessageDigest

/**
 * Converts Mobile Nodes to serialized HTML elements.
 * Formats inline styles, attributes, and nested DOM structures.
 */
object StyleBuilder {
    /**
     * This placeholder look is appended last to a node's style when useDefaults is set. Because
     * later inline declarations win, its background-color replaces the node's own.
     */
    val defaultStyles =
        mapOf(
            Pair("background-color", "#DEDFE2"),
            Pair("background-image", "url(https://static.amplitude.com/onenav/static/img/image-not-supported.svg)"),
            Pair("background-size", "clamp(64px, 20%, 80%)"),
            Pair("background-repeat", "no-repeat"),
            Pair("background-position", "center"),
            Pair("border", "dotted"),
            Pair("border-width", "2px"),
            Pair("border-color", "red"),
        )

    /**
     * Renders a background CSS rule for an image.
     *
     * @param style the image hash and its image data.
     * @param identifier CSS selector name.
     */
    fun backgroundRule(
        style: StringPair,
        identifier: String,
    ): String {
        val baseStyles =
            styles(
                Pair("display", "flex"),
                Pair("align-items", "stretch"),
                Pair("justify-content", "center"),
                Pair("background-size", "contain"),
                Pair("background-repeat", "no-repeat"),
            )
        val extraStyles =
            buildList {
                val imageStyle =
                    if (style.second ==
                        "https://static.amplitude.com/onenav/static/img/image-icon.svg"
                    ) {
                        listOf(styles(Pair("background", "#ebf5ff")))
                    } else {
                        emptyList()
                    }

                addAll(imageStyle)
            }
        // Gives, for example, ".bg-ab12 { background-image: url(data:image/webp;base64,<data>);
        // display:flex;align-items:stretch;... }". The extra background part appears only when the
        // image string equals the fixed icon URL.
        return ".$identifier { background-image: url(data:image/webp;base64,${style.second}); $baseStyles ${extraStyles.joinToString(
            separator = "\n",
        )}}"
    }

    /**
     * Emits key, colon, value, separator and a semicolon for each entry in map iteration order,
     * and skips null values. With separator "px" and a value of 4 it gives
     * "border-top-left-radius:4px;".
     */
    fun joinStyles(
        separator: String,
        styleCss: Map<String, Any?>,
    ) = styleCss.keys.joinToString("") { key ->
        styleCss[key]?.let { "$key:$it${separator};" } ?: ""
    }

    /**
     * A later pair with a repeated key overwrites the earlier one before joining. No pairs gives
     * an empty string.
     */
    fun styles(vararg styles: Pair<String, Any?>) =
        if (styles.isNotEmpty()) {
            val mutableMap = mutableMapOf<String, Any?>()
            mutableMap.putAll(styles)
            joinStyles("", mutableMap)
        } else {
            ""
        }

    /**
     * Converts a node to HTML attributes.
     * A background image of the node is added to [backgrounds].
     *
     * @return the attributes map.
     */
    fun nodeAttributes(
        mobileNode: DiffNode,
        backgrounds: ArrayList<Any>,
    ): Map<String, Any?> {
        val updatedClasses = mutableListOf<String>()

        val layoutStyle =
            mapOf<String, Any?>(
                "background-color" to mobileNode.backgroundColor?.let { String.format("#%06X", 0xFFFFFF and it) },
            ).toMutableMap()

        val hasOffset = if (mobileNode.offsetX != 0 || mobileNode.offsetY != 0) {
            // Offsets are negated into pixel margins: offsetX 5 gives margin-left "-5px".
            layoutStyle["margin-top"] = "${-mobileNode.offsetY}px"
            layoutStyle["margin-left"] = "${-mobileNode.offsetX}px"
            true
        } else {
            false
        }
        mobileNode.zoom?.let { layoutStyle["zoom"] = it.toString() }

        if (mobileNode.clipped) {
            // With an offset, clipping uses the raw, not negated, offsets and the node size.
            // Offsets 5 and 10 on a 100 by 50 node give "xywh(5px 10px 100px 50px)". Without an
            // offset it uses overflow clip instead.
            if (hasOffset) {
                val x = mobileNode.offsetX
                val y = mobileNode.offsetY
                layoutStyle["clip-path"] =
                    buildString {
                        val width = mobileNode.width
                        val height = mobileNode.height
                        append("xywh(")
                        append(x)
                        append("px ")
                        append(y)
                        append("px ")
                        append(width)
                        append("px $height")
                        append("px)")
                    }
            } else {
                layoutStyle["overflow"] = "clip"
            }
        }

        // All four radii are null, so joinStyles emits nothing for this map.
        val radius = run {
            mapOf<String, Any?>(
                "border-top-left-radius" to null,
                "border-top-right-radius" to null,
                "border-bottom-right-radius" to null,
                "border-bottom-left-radius" to null,
            )
        }

        val positionStyle =
            styles(
                Pair("position", "absolute"),
                Pair("left", "${mobileNode.left}px"),
                Pair("top", "${mobileNode.top}px"),
                Pair("width", "${mobileNode.width}px"),
                Pair("height", "${mobileNode.height}px"),
            )

        if (mobileNode.zIndex != 0.0f) {
            // The z-index is truncated, so 2.7 becomes 2. A zero z-index is left out.
            layoutStyle["z-index"] = mobileNode.zIndex.toInt()
        }

        val transformStyle = mutableMapOf<String, Any?>()
        val matrix = mobileNode.matrix
        if (matrix != null && !matrix.isIdentity) {
            val values = FloatArray(9)
            matrix.getValues(values)
            // Android's Matrix stores values row by row as scaleX, skewX, transX, skewY, scaleY,
            // transY. CSS matrix() expects scaleX, skewY, skewX, scaleY, transX, transY, which
            // gives the 0, 3, 1, 4, 2, 5 order.
            transformStyle["transform"] =
                "matrix(${values[0]}, ${values[3]}, ${values[1]}, ${values[4]}, ${values[2]}, ${values[5]})"
            // The origin moves to the top-left corner, because CSS otherwise transforms around the
            // element's centre.
            transformStyle["transform-origin"] = "0 0"
        }

        val backgroundImage = mobileNode.backgroundImage

        if (backgroundImage != null) {
            val digest =
                (DigestProvider.digest.value as MessageDigest).digest(backgroundImage.toByteArray(Charsets.UTF_8))
            // Lowercase hex form of the digest
            val hash =
                buildString(digest.size * 2) {
                    for (b in digest) {
                        // The mask applied after the shift keeps the sign extension of negative
                        // bytes out of the index, so byte 0xAB gives "ab".
                        append("0123456789abcdef"[b.toInt() shr 4 and 0xf])
                        append("0123456789abcdef"[b.toInt() and 0xf])
                    }
                }
            val background = StringPair(hash, backgroundImage)
            val className = "bg-${background.first}"
            updatedClasses += className
            // Equal images hash to the same class name, but each occurrence still adds its own
            // entry to backgrounds.
            backgrounds += BackgroundRef(background, className)

            transformStyle["background-repeat"] = "no-repeat"
            transformStyle["background-position"] = "center"
            transformStyle["background-size"] = "100% 100%"
        }

        // The parts are joined in this order, so when a property is set twice the later part wins.
        val style =
            positionStyle +
                joinStyles("", transformStyle) +
                joinStyles("px", radius) +
                joinStyles("", layoutStyle) +
                if (mobileNode.useDefaults) {
                    joinStyles("", defaultStyles)
                } else {
                    ""
                }

        return mutableMapOf<String, Any?>(
            "id" to mobileNode.id,
            "style" to style,
            "data-view-class" to mobileNode.viewClass,
            "mobile-id" to mobileNode.id,
            "data-resource-name" to
                mobileNode.resourceName
                    ?.replace(ResourceNamePatterns.firstPattern, ResourceNamePatterns.replacement)
                    ?.replace(ResourceNamePatterns.secondPattern, ResourceNamePatterns.replacement)
                    ?.replace(ResourceNamePatterns.thirdPattern, ResourceNamePatterns.replacement),
        ).apply {
            if (mobileNode.tag == "iframe") {
                put("sandbox", "allow-same-origin")
                put("scrolling", "no")
            }
            if (updatedClasses.isNotEmpty()) {
                put("class", updatedClasses.joinToString(" "))
            }
        }
    }

    /**
     * Builds the serialized DOM node. Children are serialized before the node itself.
     *
     * @return tag type, attributes, and children.
     */
    fun serializeNode(
        mobileNode: DiffNode,
        backgrounds: ArrayList<Any>,
    ): SerializedNode {
        val childNodes = mutableListOf<SerializedNode>()
        if (mobileNode.children.isNotEmpty()) {
            // All children share the backgrounds list, so a child's background entries are added
            // before its parent's.
            for (child in mobileNode.children) {
                childNodes.add(serializeNode(child, backgrounds))
            }
        }
        return SerializedNode(
            type = mobileNode.type(),
            tagName = mobileNode.tag,
            attributes = nodeAttributes(mobileNode, backgrounds),
            childNodes = childNodes,
        )
    }
}
