package runtime

import headers.HeaderSource
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.core.readBytes
import io.ktor.utils.io.readRemaining

/** Reads bodies off their channels; app/support's ByteReadContinuation is the frame of [read]. */
object Dimens {
    /**
     * Reads [channel]'s bytes: as many as [source]'s Content-Length gives, else to the channel's end.
     * No channel reads as no bytes.
     */
    @JvmStatic
    suspend fun read(channel: ByteReadChannel?, source: HeaderSource?): ByteArray {
        channel ?: return ByteArray(0)
        val length = source?.header("Content-Length")?.toLongOrNull()
        val packet = if (length != null) channel.readRemaining(length) else channel.readRemaining()
        return packet.readBytes()
    }
}
