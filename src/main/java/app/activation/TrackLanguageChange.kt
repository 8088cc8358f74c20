/*
 * A reusable builder block that only names the analytics event.
 */
package app.activation

import app.analytics.TrackEventBuilder

object TrackLanguageChange : (TrackEventBuilder) -> Unit {
    override fun invoke(track: TrackEventBuilder) {
        track.name = "language.change"
    }
}
