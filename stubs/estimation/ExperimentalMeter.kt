// Stands in for media3's ExperimentalBandwidthMeter under the name the first commit's code uses; its constructor is private, so this builds it with its public Builder and hands the meter's calls on to it.
package estimation

import android.content.Context
import androidx.media3.datasource.TransferListener
import androidx.media3.exoplayer.upstream.BandwidthMeter
import androidx.media3.exoplayer.upstream.TimeToFirstByteEstimator
import androidx.media3.exoplayer.upstream.experimental.BandwidthEstimator
import androidx.media3.exoplayer.upstream.experimental.ExperimentalBandwidthMeter

class ExperimentalMeter private constructor(private val meter: ExperimentalBandwidthMeter) :
    BandwidthMeter by meter, TransferListener by meter {

    constructor(
        context: Context,
        initialBitrateEstimates: Map<Int, Long>,
        timeToFirstByteEstimator: TimeToFirstByteEstimator,
        bandwidthEstimator: BandwidthEstimator,
        resetOnNetworkTypeChange: Boolean,
    ) : this(build(context, initialBitrateEstimates, timeToFirstByteEstimator, bandwidthEstimator, resetOnNetworkTypeChange))

    /** The player config's experimental setting, set after construction. */
    var experimentalOption: Any? = null

    override fun getTransferListener(): TransferListener = this

    private companion object {
        fun build(
            context: Context,
            initialBitrateEstimates: Map<Int, Long>,
            timeToFirstByteEstimator: TimeToFirstByteEstimator,
            bandwidthEstimator: BandwidthEstimator,
            resetOnNetworkTypeChange: Boolean,
        ): ExperimentalBandwidthMeter {
            val builder = ExperimentalBandwidthMeter.Builder(context)
            for ((networkType, estimate) in initialBitrateEstimates) {
                builder.setInitialBitrateEstimate(networkType, estimate)
            }
            return builder
                .setTimeToFirstByteEstimator(timeToFirstByteEstimator)
                .setBandwidthEstimator(bandwidthEstimator)
                .setResetOnNetworkTypeChange(resetOnNetworkTypeChange)
                .build()
        }
    }
}
