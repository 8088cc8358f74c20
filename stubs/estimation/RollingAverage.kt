// Stands in for media3's SlidingPercentile (a sliding window of weighted samples) under the name the first commit's code uses.
package estimation

typealias RollingAverage = androidx.media3.exoplayer.upstream.SlidingPercentile
