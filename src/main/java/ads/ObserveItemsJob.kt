/*
 * Each items emission makes a kind-3 PlaybackCollector re-run the owner's ad schedule processing.
 */
package ads

class ObserveItemsJob(
    val owner: AdsController
) {
    suspend fun run() {
        val items = owner.scheduler.items
        items.collect(PlaybackCollector(owner, 3))
    }
}
