package app.ads.model

/**
 * An ad source known by its tag: the ad server URL, or the media URL of a progressive ad.
 */
sealed class TaggedAd(open val tag: String) : InternalAdSource
