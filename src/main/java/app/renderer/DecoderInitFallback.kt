/*
 * Renderer event recording a decoder that failed to initialize, its exception, and the decoder
 * chosen in its place.
 */
package app.renderer

import androidx.media3.exoplayer.mediacodec.MediaCodecRenderer.DecoderInitializationException
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo

data class DecoderInitFallback(
    val failedMediaCodecInfo: MediaCodecInfo,
    val failedException: DecoderInitializationException,
    val fallbackMediaCodecInfo: MediaCodecInfo,
) : RendererEvent
