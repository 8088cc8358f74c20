// Stands in for media3's MediaChunkIterator as R8 kept it (next, chunk start and end times) under its R8 name.
package Q2

interface l {
    fun next(): Boolean

    fun getChunkStartTimeUs(): Long

    fun getChunkEndTimeUs(): Long
}
