package ads.timing

import ads.AdInstance

/**
 * An ad is addressed once the playback [position] has reached the time it is due at.
 */
fun AdInstance.isAddressed(position: Double, contentDuration: Double?): Boolean {
    val start = resolveStartTime(contentDuration) ?: return false
    return position >= start
}
