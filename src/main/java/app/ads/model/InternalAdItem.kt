/*
 * Describes an ad slot by its sources, position and playback rules; ads reads the same list as
 * sources.
 */
package app.ads.model

data class InternalAdItem(
    val sources: List<InternalAdSource>,
    val position: String,
    val replaceContentDuration: Double? = 0.0,
    val preloadOffset: Double = 0.0,
    val discardAfterPlayback: Boolean = true,
    val playOnSeekedOver: Boolean = true,
    val skipPolicy: AdItemType? = null,
) {
    val ads: List<InternalAdSource> get() = sources
}
