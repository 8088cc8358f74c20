// Stands in for media3's LoadErrorHandlingPolicy.FallbackOptions under its R8 name; a is isFallbackAvailable.
package T2

import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy

typealias i_2 = LoadErrorHandlingPolicy.FallbackOptions

fun LoadErrorHandlingPolicy.FallbackOptions.a(type: Int): Boolean = isFallbackAvailable(type)
