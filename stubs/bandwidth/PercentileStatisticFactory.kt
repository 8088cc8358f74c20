// Stands in for media3's SlidingPercentileBandwidthStatistic constructor under the name the first commit's code uses.
package bandwidth

import androidx.media3.exoplayer.upstream.experimental.BandwidthStatistic
import androidx.media3.exoplayer.upstream.experimental.SlidingPercentileBandwidthStatistic

object PercentileStatisticFactory {
    operator fun invoke(maxSampleCount: Int, percentile: Double): BandwidthStatistic =
        SlidingPercentileBandwidthStatistic(maxSampleCount, percentile)
}
