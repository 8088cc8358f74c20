package app.units

import app.buffer.Resolution
import kotlin.math.abs

/** Seconds as whole milliseconds, rounded towards zero: 12.5 s is 12500 ms. */
fun secondsToMillis(seconds: Double): Long = (seconds * 1000).toLong()

/** Seconds as whole microseconds, rounded towards zero. */
fun secondsToMicros(seconds: Double): Long = (seconds * 1_000_000).toLong()

/** How far apart two resolutions are: the sum of their width and height differences. */
fun resolutionDistance(a: Resolution, b: Resolution): Int = abs(a.width - b.width) + abs(a.height - b.height)
