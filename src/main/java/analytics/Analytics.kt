package analytics

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.core.readText
import io.ktor.utils.io.readRemaining
import java.nio.charset.Charset

/** Reads the bodies the analytics calls get back; app/support's TextDecodeContinuation is the frame of [process]. */
object Analytics {
    /**
     * Reads [channel] to its end and decodes the bytes with [charset] (UTF-8 when null) into [builder]
     * (a new one when null); gives the decoded text.
     */
    @JvmStatic
    suspend fun process(channel: ByteReadChannel?, charset: Charset?, builder: StringBuilder?): String {
        val text = builder ?: StringBuilder()
        val decoding = charset ?: Charsets.UTF_8
        val packet = channel?.readRemaining() ?: return text.toString()
        packet.readText(text, decoding)
        return text.toString()
    }
}
