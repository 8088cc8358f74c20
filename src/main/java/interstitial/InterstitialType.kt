package interstitial

/**
 * Where an interstitial's ads come from; its tag names that place.
 */
interface InterstitialType {
    val tag: String
}
