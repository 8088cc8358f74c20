package app.util

/** [seconds] in whole milliseconds. */
fun toMillis(seconds: Double): Long = (seconds * 1000).toLong()
