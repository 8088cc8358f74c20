package ads

/**
 * Which loader and player serve a scheduled ad.
 */
enum class AdType {
    Progressive,
    Ima,
    Bitmovin,
    Interstitial,
}
