/*
 * Converts the player's download-finished event to and from a seven-element structure: request
 * type, URL, optional redirect location, download time, HTTP status, size and success flag.
 * Encoding writes each property at a fixed index with a primitive writer or a resolved serializer.
 * Decoding gathers the elements in any order into locals and records each arrival in a seven-bit
 * mask. The event is constructed only when every bit is set, so a missing element raises an error
 * rather than taking a default.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")
package app.serializers

import com.bitmovin.player.api.event.SourceEvent.DownloadFinished
import com.bitmovin.player.api.network.HttpRequestType
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.serializer

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object DownloadFinishedSerializer : KSerializer<DownloadFinished> {
    override val descriptor = PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.SourceEvent.DownloadFinished", null, 7).apply {
        addElement("downloadType", false)
        addElement("url", false)
        addElement("lastRedirectLocation", false)
        addElement("downloadTime", false)
        addElement("httpStatus", false)
        addElement("size", false)
        addElement("isSuccess", false)
    }

    override fun serialize(encoder: Encoder, value: DownloadFinished) {
        val compositeOutput = encoder.beginStructure(descriptor)
        // The HttpRequestType serializer is looked up by reified type on each call, both here and
        // in deserialize.
        compositeOutput.encodeSerializableElement(
            descriptor,
            0,
            serializer<HttpRequestType>(),
            value.downloadType
        )
        compositeOutput.encodeStringElement(descriptor, 1, value.url)
        // This is the only nullable element. A missing redirect is written as null, and decoding
        // that null still counts as present.
        compositeOutput.encodeNullableSerializableElement(
            descriptor,
            2,
            String.serializer(),
            value.lastRedirectLocation
        )
        compositeOutput.encodeDoubleElement(descriptor, 3, value.downloadTime)
        compositeOutput.encodeIntElement(descriptor, 4, value.httpStatus)
        compositeOutput.encodeLongElement(descriptor, 5, value.size)
        compositeOutput.encodeBooleanElement(descriptor, 6, value.isSuccess)
        compositeOutput.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): DownloadFinished {
        var downloadType: HttpRequestType? = null
        var url: String? = null
        var lastRedirectLocation: String? = null
        // These defaults never reach the result, because the mask check below rejects any input
        // that lacks one of these elements.
        var httpStatus = 0
        var isSuccess = false
        var downloadTime = 0.0
        var size = 0L

        var done = false

        // one bit per element that has been read
        var argPresent = 0
        decoder.decodeStructure(descriptor) {
            while (!done) {
                when (val i = decodeElementIndex(descriptor)) {
                    // DECODE_DONE ends the loop, and decodeStructure then closes the structure
                    // before the presence check runs.
                    CompositeDecoder.DECODE_DONE -> {
                        done = true
                    }

                    0 -> {
                        downloadType = decodeSerializableElement(descriptor, 0, serializer<HttpRequestType>(), downloadType)
                        argPresent = argPresent or 1
                    }

                    1 -> {
                        url = decodeStringElement(descriptor, 1)
                        argPresent = argPresent or 2
                    }

                    2 -> {
                        lastRedirectLocation = decodeNullableSerializableElement(descriptor, 2, String.serializer(), lastRedirectLocation)
                        argPresent = argPresent or 4
                    }

                    3 -> {
                        downloadTime = decodeDoubleElement(descriptor, 3)
                        argPresent = argPresent or 8
                    }

                    4 -> {
                        httpStatus = decodeIntElement(descriptor, 4)
                        argPresent = argPresent or 16
                    }

                    5 -> {
                        size = decodeLongElement(descriptor, 5)
                        argPresent = argPresent or 32
                    }

                    6 -> {
                        isSuccess = decodeBooleanElement(descriptor, 6)
                        argPresent = argPresent or 64
                    }

                    else -> throw UnknownFieldException(i)
                }
            }
        }

        // 127 covers the bits 1 through 64, one per element. Input without size gives 127 minus
        // 32, that is 95, and the library error lists the elements whose bits are clear.
        if ((argPresent and 127) != 127) {
            throwMissingFieldException(argPresent, 127, descriptor)
        }

        // Passing the check means bits 1 and 2 were set. So downloadType and url were both
        // assigned from non-null decoders, and the not-null assertions hold.
        return DownloadFinished(downloadType!!, url!!, lastRedirectLocation, downloadTime, httpStatus, size, isSuccess)
    }
}
