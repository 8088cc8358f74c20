// Stands in for media3's ExponentialWeightedAverageStatistic constructor under the name the first commit's code uses.
package bandwidth

import androidx.media3.exoplayer.upstream.experimental.BandwidthStatistic
import androidx.media3.exoplayer.upstream.experimental.ExponentialWeightedAverageStatistic

object ExponentialStatisticFactory {
    operator fun invoke(smoothingFactor: Double): BandwidthStatistic = ExponentialWeightedAverageStatistic(smoothingFactor)
}
