package time

/** 2.5 seconds give 2,500,000 microseconds. */
fun toMicroseconds(seconds: Double): Long = (seconds * 1_000_000).toLong()
