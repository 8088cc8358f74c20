// Stands in for media3's SlidingWeightedAverageBandwidthStatistic (the estimators' default statistic) under the name the first commit's code uses.
package estimation

typealias DefaultThroughputStatistic = androidx.media3.exoplayer.upstream.experimental.SlidingWeightedAverageBandwidthStatistic
