/*
 * Samples numeric ids by hashing their decimal digits into a bucket from 0 to 0.99, so the same id
 * always gets the same answer; each id's result is cached.
 */
package app.render

import kotlin.math.abs

class SampleDecider(
    sampleRate: Number,
) {
    val sampleRate: Double = sampleRate.toDouble()
    val sampleCache = LinkedHashMap<Long, Boolean>()

    fun isSampled(value: Long): Boolean {
        return if (this.sampleCache.containsKey(value)) {
            this.sampleCache[value]!!
        } else {
            // String hash over the decimal digits of the value
            var hash: Long = 0L
            for (char in value.toString()) {
                hash = (hash shl 5) - hash + char.code.toLong()
            }
            // For value 5, the hash is 53; 53 times 31 is 1643, and modulo 100 that gives 43, so
            // the bucket 0.43 is sampled when sampleRate exceeds it.
            val sampled = abs(hash) * 31 % 100 / 100.0 < this.sampleRate
            this.sampleCache[value] = sampled
            sampled
        }
    }
}
