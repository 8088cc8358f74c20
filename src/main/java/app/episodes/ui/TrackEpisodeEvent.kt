/*
 * Fills a TrackingEvent with the episode's id, title and episode number. Kind 0 names the event
 * premium_title_clicked, and any other kind names it season.select; both carry the same three
 * fields.
 */
package app.episodes.ui

import analytics.TrackingEvent
import app1001.common.domain.model.Episode

class TrackEpisodeEvent(
    val seasonEpisode: Episode,
    private val kind: Int,
) : (TrackingEvent) -> Unit {

    override fun invoke(trackingEvent: TrackingEvent) {
        when (kind) {
            0 -> {
                trackingEvent.apply {
                    event = "premium_title_clicked"
                    put("contentId", seasonEpisode.id)
                    put("title", seasonEpisode.title)
                    // The number is stored as text, so episodeNumber 3 becomes "3".
                    put("episodeNumber", seasonEpisode.episodeNumber.toString())
                }
            }
            else -> {
                trackingEvent.apply {
                    event = "season.select"
                    put("contentId", seasonEpisode.id)
                    put("title", seasonEpisode.title)
                    put("episodeNumber", seasonEpisode.episodeNumber.toString())
                }
            }
        }
    }
}
