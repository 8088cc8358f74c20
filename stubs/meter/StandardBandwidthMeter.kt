// Stands in for media3's DefaultBandwidthMeter under the name the first commit's code uses; its constructor is private, so this hands on to its public Builder.
package meter

import android.content.Context
import androidx.media3.common.util.Clock
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter

typealias StandardBandwidthMeter = DefaultBandwidthMeter

fun StandardBandwidthMeter(
    context: Context,
    initialBitrateEstimates: Map<Int, Long>,
    slidingWindowMaxWeight: Int,
    clock: Clock,
    resetOnNetworkTypeChange: Boolean,
): DefaultBandwidthMeter {
    val builder = DefaultBandwidthMeter.Builder(context)
    for ((networkType, estimate) in initialBitrateEstimates) {
        builder.setInitialBitrateEstimate(networkType, estimate)
    }
    return builder
        .setSlidingWindowMaxWeight(slidingWindowMaxWeight)
        .setClock(clock)
        .setResetOnNetworkTypeChange(resetOnNetworkTypeChange)
        .build()
}
