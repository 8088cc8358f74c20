/*
 * Feeds each contentDuration value to a kind-1 PlaybackCollector, which stores it as scheduler
 * progress and re-sorts the items.
 */
package ads

class ObserveSeekJob(
    val owner: AdsController
) {
    suspend fun run() {
        val flow = owner.contentDuration
        flow.collect(PlaybackCollector(owner, 1))
    }
}
