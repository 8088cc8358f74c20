package app.ads.model

/**
 * One source of an ad item, as the player schedules it: an IMA, Bitmovin, interstitial or
 * progressive ad.
 */
sealed interface InternalAdSource
