package app.home

import app.analytics.TrackingEvent
import app1001.common.domain.model.Genre

/**
 * Shared small mappings: a genre's display name and the carousel "view all" tracking label.
 */
internal object GenreNameMapper {
    /**
     * @receiver The [Genre] being mapped.
     * @return The genre's name.
     */
    fun Genre.genreName(): String = name

    /**
     * Labels [trackingEvent] as a click on a carousel's "view all".
     */
    fun trackViewAll(trackingEvent: TrackingEvent) {
        // Overwrites any name already set on the event.
        trackingEvent.name = TRACK_VIEW_ALL
    }

    /**
     * Kept in one constant so every view-all click reports the same label.
     */
    private const val TRACK_VIEW_ALL = "carousel.view-all"
}
