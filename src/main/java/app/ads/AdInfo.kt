package app.ads

/**
 * The ad that is playing now, as its consumer knows it.
 */
interface AdInfo {
    val id: String?
}
