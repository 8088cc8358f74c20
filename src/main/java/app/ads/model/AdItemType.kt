package app.ads.model

/**
 * How an ad item may be skipped: a plain ad break, or one whose ads may not be skipped.
 */
enum class AdItemType {
    AdBreak,
    Restricted,
}
