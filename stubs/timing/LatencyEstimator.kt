// Stands in for media3's PercentileTimeToFirstByteEstimator under the name the first commit's code uses (the number of samples it keeps, the library's default percentile).
package timing

import androidx.media3.exoplayer.upstream.TimeToFirstByteEstimator
import androidx.media3.exoplayer.upstream.experimental.ExperimentalBandwidthMeter
import androidx.media3.exoplayer.upstream.experimental.PercentileTimeToFirstByteEstimator

fun LatencyEstimator(numberOfSamples: Int): TimeToFirstByteEstimator =
    PercentileTimeToFirstByteEstimator(numberOfSamples, ExperimentalBandwidthMeter.DEFAULT_TIME_TO_FIRST_BYTE_PERCENTILE)
