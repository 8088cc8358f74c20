/*
 * Provides a one-argument function object with two modes fixed by its constructor. Kind 0 wraps a
 * Timeline in a SourceOptionsTimeline that carries the source options and a flag. Kind 1 adds
 * string elements for a remote control config to a serial descriptor builder. The input must have
 * the type its mode expects, or the cast throws.
 */
package media.source

import android.os.Parcelable
import androidx.media3.common.Timeline
import com.bitmovin.player.api.casting.RemoteControlConfig
import com.bitmovin.player.api.source.SourceOptions
import exosource.SourceOptionsTimeline
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

internal class SourceCallback private constructor(
  val kind: Int,
  val target: Parcelable,
  val flag: Boolean
) : (Any?) -> Any {

  constructor(
    options: SourceOptions,
    reliableLongMinMeasurementPeriod: Boolean
  ) : this(0, options, reliableLongMinMeasurementPeriod)

  constructor(
    hasReceiverStylesheetUrl: Boolean,
    remoteControlConfig: RemoteControlConfig
  ) : this(1, remoteControlConfig, hasReceiverStylesheetUrl)

  override fun invoke(value: Any?): Any {
    when (kind) {
      0 -> {
        val timeline = value as Timeline
        return SourceOptionsTimeline(timeline, target as SourceOptions, flag)
      }
      else -> {
        // Every custom receiver entry becomes a string element of the descriptor
        val builder = value as ClassSerialDescriptorBuilder
        // The stylesheet element, when present, is always declared before the custom receiver
        // keys, which follow in the map's iteration order.
        if (flag) {
          builder.element("receiverStylesheetUrl", String.serializer().descriptor, emptyList(), false)
        }
        for (key in (target as RemoteControlConfig).customReceiverConfig.keys) {
          builder.element(key, String.serializer().descriptor, emptyList(), false)
        }
        return Unit
      }
    }
  }
}
