/*
 * Video renderer built on MediaCodecVideoRenderer with decoder fallback, a 5,000 ms joining time
 * and a 50-frame dropped-frame notify limit, with behavior added through overrides. It can fail
 * playback when output stalls, and forces codec reuse when every discard reason is in a configured
 * set. It reports codec initialization and fallback decoders to onInternalRendererReporting under
 * its track type, filters candidate decoders through codecFilter, and applies the output-surface
 * workaround on configured devices. Events go through eventEmitter, and failures surface as thrown
 * renderer exceptions.
 */
package app.renderer

import androidx.media3.exoplayer.mediacodec.MediaCodecRenderer.DecoderInitializationException
import android.content.Context
import android.os.Build
import android.os.Handler
import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.exoplayer.DecoderReuseEvaluation
import androidx.media3.exoplayer.mediacodec.MediaCodecAdapter
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector
import androidx.media3.exoplayer.video.MediaCodecVideoRenderer
import androidx.media3.exoplayer.video.VideoRendererEventListener
import app.codec.ForceReuseVideoCodecReason
import app.error.ErrorCategory
import app.flags.toFlags
import app.model.label.LabelType
import app.player.core2.FoldFunction
import app.player2.AdsLoaderHolder
import com.bitmovin.player.api.DeviceDescription
import com.bitmovin.player.api.event.AdDiscardedEvent
import com.bitmovin.player.api.event.GenericErrorEvent
import subscription2.EventEmitter

class VideoRenderer(
    private val eventEmitter: EventEmitter,
    private val devicesThatRequireSurfaceWorkaround: List<DeviceDescription>,
    private val onInternalRendererReporting: AdsLoaderHolder,
    private val forceReuseVideoCodecReasons: Set<ForceReuseVideoCodecReason>,
    private val codecFilter: FoldFunction,
    private val stuckDetectionEnabled: Boolean,
    context: Context,
    mediaCodecSelector: MediaCodecSelector,
    handler: Handler,
    eventListener: VideoRendererEventListener,
) :
    MediaCodecVideoRenderer(
        MediaCodecVideoRenderer.Builder(context)
            .setMediaCodecSelector(mediaCodecSelector)
            .setAllowedJoiningTimeMs(5000)
            .setEnableDecoderFallback(true)
            .setEventHandler(handler)
            .setEventListener(eventListener)
            .setMaxDroppedFramesToNotify(50),
    ) {

    private var formatSupportEnabled = true

    // Fails the renderer when the last processed output buffer lies more than 500 ms behind the position.
    override fun C(
        positionUs: Long,
        lastBufferTimeUs: Long,
        format: Format,
    ) {
        if (stuckDetectionEnabled &&
            lastBufferTimeUs != C.TIME_UNSET &&
            (lastBufferTimeUs + 500 * 1000) < positionUs
        ) {
            // No failure while positionUs is within 1,000,000 us of l. Example: with the last
            // buffer at 0, position 1,200,000 and l at 0, both checks pass and the throw reports a
            // stuck duration of 1,200,000 us; at position 600,000 it returns here instead.
            if ((this.l + (1000 * 1000)) >= positionUs) return

            val stuckDurationUs = positionUs - lastBufferTimeUs
            val message =
                "Video decoder got stuck while using " +
                    "coded ${codecInfo?.name}, " +
                    " last processed output buffer time was $stuckDurationUs us ago"
            // The event is emitted before throwing, so listeners get the message even though the
            // renderer then fails with code 4003.
            eventEmitter.emit(AdDiscardedEvent(ErrorCategory.General, message))
            throw createRendererException(
                IllegalStateException("Renderer is stuck, last processed output buffer time was $stuckDurationUs us ago"),
                format,
                true,
                4003,
            )
        }
    }

    override fun canReuseCodec(
        codecInfo: MediaCodecInfo,
        oldFormat: Format,
        newFormat: Format,
    ): DecoderReuseEvaluation {
        val evaluation = super.canReuseCodec(codecInfo, oldFormat, newFormat)
        // The codec is reused anyway when every discard reason is covered by the configured reasons.
        val codecName = codecInfo.name
        val ignorableFlags = forceReuseVideoCodecReasons
        val discardReasons = evaluation.discardReasons
        // Example: with configured flags 0b0110, discard reasons 0b0010 give 0b0110 and force
        // reuse, while 0b1010 give 0b1110 and do not; zero discard reasons never force reuse.
        val forceReuse =
            discardReasons != 0 &&
                (
                    discardReasons or ignorableFlags.fold(0) { acc, discardReason ->
                        acc or discardReason.toFlags()
                    }
                ) ==
                ignorableFlags.fold(0) { acc, discardReason ->
                    acc or discardReason.toFlags()
                }

        val newEvaluation =
            if (forceReuse) {
                // Lists each configured reason whose whole flag set appears in the discard
                // reasons, used only for the message.
                val extractedFlags =
                    ignorableFlags.mapNotNull {
                        it.takeIf {
                            val flags = it.toFlags()
                            discardReasons and flags == flags
                        }
                    }
                eventEmitter.emit(
                    AdDiscardedEvent(
                        ErrorCategory.General,
                        "Force reusing codec \"$codecName\" because ForceReuseVideoCodecReason: ${
                            extractedFlags.joinToString {
                                it.toString()
                            }
                        }",
                    ),
                )
                // The forced evaluation keeps the decoder name and formats but uses result 2 with
                // no discard reasons.
                DecoderReuseEvaluation(
                    evaluation.decoderName,
                    evaluation.oldFormat,
                    evaluation.newFormat,
                    2,
                    0,
                )
            } else {
                evaluation
            }

        // Only a result of 0 is reported, which the forced path never produces; the message shows
        // the raw discard-reason bitmask.
        if (newEvaluation.result == 0) {
            eventEmitter.emit(GenericErrorEvent("Unable to reuse codec $codecInfo for reasons: ${newEvaluation.discardReasons}"))
        }

        return newEvaluation
    }

    override fun H0(
        codec: MediaCodecAdapter,
        index: Int,
        initializedTimestampMs: Long,
        initializationDurationMs: Long,
    ) {
        // Super runs first, then DeleteAllCommand is reported under this renderer's track type.
        super.H0(codec, index, initializedTimestampMs, initializationDurationMs)
        onInternalRendererReporting.report(
            trackType,
            DeleteAllCommand,
        )
    }

    override fun b0(
        codecInfo: MediaCodecInfo,
        failedException: DecoderInitializationException,
        fallbackMediaCodecInfo: MediaCodecInfo?,
    ) {
        failedException.message
        // Without a fallback decoder nothing is reported.
        fallbackMediaCodecInfo ?: return
        onInternalRendererReporting.report(
            trackType,
            DecoderInitFallback(
                codecInfo,
                failedException,
                fallbackMediaCodecInfo,
            ),
        )
    }

    /**
     * The candidate decoder list is whatever codecFilter returns for LabelType.Video.
     */
    override fun i0(decoderInfos: List<MediaCodecInfo>) =
        codecFilter(LabelType.Video, decoderInfos)

    override fun t0(codecInfo: MediaCodecInfo) =
        formatSupportEnabled && E0(codecInfo)

    /**
     * Also true when any configured entry matches Build.MODEL or Build.DEVICE, with a null value
     * compared as "unknown".
     */
    override fun codecNeedsSetOutputSurfaceWorkaround(name: String) =
        super.codecNeedsSetOutputSurfaceWorkaround(name) ||
            devicesThatRequireSurfaceWorkaround.any {
                when (it) {
                    is DeviceDescription.ModelName -> (Build.MODEL ?: "unknown") == it.modelName
                    is DeviceDescription.DeviceName -> (Build.DEVICE ?: "unknown") == it.deviceName
                }
            }
}
