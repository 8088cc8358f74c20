@file:OptIn(InternalSerializationApi::class)

package app.serializers

import com.bitmovin.player.api.source.SourceOptions
import com.bitmovin.player.api.source.SourceType
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * The elements every written source config starts with: URL, stream type, MIME type, tracking URL
 * and start options (elements 0 to 4; url and type are required).
 */
sealed class SourceConfig2 {
    val url: String
    val type: String
    val mimeType: String?
    val trackingUrl: String?
    val options: SourceOptionsSurrogate?

    /** Decoding constructor: seen1 marks the elements read. */
    constructor(seen1: Int, url: String?, type: String?, mimeType: String?, trackingUrl: String?, startTime: SourceOptionsSurrogate?) {
        if ((seen1 and 3) != 3) throwMissingFieldException(seen1, 3, SourceConfig3Serializer.descriptor)
        this.url = url!!
        this.type = type!!
        this.mimeType = if ((seen1 and 0x4) == 0) null else mimeType
        this.trackingUrl = if ((seen1 and 0x8) == 0) null else trackingUrl
        this.options = if ((seen1 and 0x10) == 0) null else startTime
    }

    /** Built from a source config: the type is written in lower case ("dash", "hls", ...). */
    @Suppress("UNUSED_PARAMETER")
    constructor(url: String, type: SourceType, posterUrl: String?, loadOnStart: Boolean, trackingConfig: SourceOptions?) {
        this.url = url
        this.type = type.name.lowercase()
        this.mimeType = null
        this.trackingUrl = null
        this.options = trackingConfig?.let { SourceOptionsSurrogate(it) }
    }
}
