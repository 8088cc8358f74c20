// Stands in for media3's SplitParallelSampleBandwidthEstimator.Builder (its settings as fields) under the name the first commit's code uses.
package builder

import androidx.media3.common.util.Clock
import androidx.media3.exoplayer.upstream.experimental.BandwidthStatistic

class EstimatorBuilder {
    var statistic: BandwidthStatistic? = null
    var clock: Clock = Clock.DEFAULT
    var sampleThreshold: Long = 0L
}
