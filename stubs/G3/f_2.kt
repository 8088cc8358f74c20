// Stands in for media3's LoadErrorHandlingPolicy.FallbackSelection under its R8 name.
package G3

typealias f_2 = androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy.FallbackSelection
