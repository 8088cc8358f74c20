// Stands in for the Bitmovin linear ad (duration, skippable after, in seconds) under its R8 name.
package Q8

interface m_2 : com.bitmovin.player.api.advertising.Ad {
    fun getDuration(): Double

    fun d(): Double?
}
