// Stands in for media3's SplitParallelSampleBandwidthEstimator under the name the first commit's code uses; its constructor is private, so this hands on to its public Builder.
package estimation

import androidx.media3.exoplayer.upstream.experimental.SplitParallelSampleBandwidthEstimator
import builder.EstimatorBuilder

typealias ParallelSampleEstimator = SplitParallelSampleBandwidthEstimator

// The library's Builder keeps setClock package-private, so the builder's clock stays the library's default.
fun ParallelSampleEstimator(builder: EstimatorBuilder): SplitParallelSampleBandwidthEstimator {
    val libraryBuilder = SplitParallelSampleBandwidthEstimator.Builder()
    builder.statistic?.let { libraryBuilder.setBandwidthStatistic(it) }
    return libraryBuilder.setMinBytesTransferred(builder.sampleThreshold).build()
}
