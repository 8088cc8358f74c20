package ads

/**
 * Follows the ads that started playing, with the content's duration and the playback position
 * they play at.
 */
class AdProgressTracker {
    val trackedAds = ArrayList<AdInstance>()

    var contentDuration: Double? = null
        private set

    var position: Double = 0.0
        private set

    fun track(scheduledAdItem: AdInstance) {
        trackedAds.add(scheduledAdItem)
    }

    fun update(contentDuration: Double?, position: Double) {
        this.contentDuration = contentDuration
        this.position = position
    }
}
