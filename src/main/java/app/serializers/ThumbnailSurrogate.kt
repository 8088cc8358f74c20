/*
 * Holds one thumbnail cue: a time range, an image Uri, text, and an optional x, y, width and
 * height box whose unset parts are stored as -1. The bitmask constructor rebuilds a cue from
 * decoded elements, while the other constructor normalizes values from the caller.
 */
package app.serializers

import android.net.Uri
import offline.persistence.SerializerFactory
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
@Serializable(with = ThumbnailSurrogateSerializer::class)
class ThumbnailSurrogate {
    val start: Double
    val end: Double
    val uri: Uri
    val text: String
    var x: Int = -1
    var y: Int = -1
    var width: Int = -1
    var height: Int = -1

    /**
     * Bits 0 to 3 are start, end, uri and text, and bits 4 to 7 are the box fields. So seen = 0x1F
     * keeps x and resets y, width and height to -1.
     */
    constructor(seen: Int, start: Double, end: Double, uri: Uri?, text: String?, x: Int, y: Int, width: Int, height: Int) {
        // start, end, url and text are required
        if (15 != (seen and 0xf)) {
            throwMissingFieldException(seen, 15, ThumbnailSurrogateSerializer.descriptor)
        }
        this.start = start
        this.end = end
        this.uri = uri!!
        this.text = text!!
        this.x = if ((seen and 0x10) == 0) -1 else x
        this.y = if ((seen and 0x20) == 0) -1 else y
        this.width = if ((seen and 0x40) == 0) -1 else width
        this.height = if ((seen and 0x80) == 0) -1 else height
    }

    constructor(start: Double, end: Double, x: Int, y: Int, width: Int, height: Int, uri: Uri, text: String) {
        this.start = start
        this.end = end
        this.uri = uri
        this.text = text
        // negative values mean "not set"
        this.x = if (x < 0) -1 else x
        this.y = if (y < 0) -1 else y
        this.width = if (width < 0) -1 else width
        this.height = if (height < 0) -1 else height
    }

    companion object {
        /**
         * Only slot 2, the uri element, has a custom serializer, created lazily; every other slot
         * is null.
         */
        @JvmField
        val serializers: Array<Lazy<KSerializer<*>>?> = arrayOf(
            null,
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION, SerializerFactory(29)) as Lazy<KSerializer<*>>,
            null,
            null,
            null,
            null,
            null
        )
    }
}
