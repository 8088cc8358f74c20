package app.renderer

import H2.s_2
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo

/**
 * Pairs the codec that failed to initialise with the codec used instead.
 */
data class DecoderInitFallback(
    val failedMediaCodecInfo: MediaCodecInfo,
    val failedException: s_2,
    val fallbackMediaCodecInfo: MediaCodecInfo,
) : RendererEvent
