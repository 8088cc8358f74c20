// Stands in for the Bitmovin player API's linear ad under its R8 name: its duration and (d) the seconds after which it may be skipped.
package Q8

import com.bitmovin.player.api.advertising.Ad

interface m_2 : Ad {
    fun getDuration(): Double
    fun d(): Double?
}
