package app.ads.model

/**
 * What loading a progressive ad item gives: its sources, ready to play.
 */
data class LoadedAd(val sources: List<InternalAdSource>)
