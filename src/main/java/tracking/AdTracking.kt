package tracking

import timber.log.Timber

/** Follows the ad sessions of the player. */
object AdTracking {
    /** An ad schedule started playing its first ad on [player] with [config]. */
    @JvmStatic
    fun onSessionStarted(player: Any?, config: Any?, resumed: Boolean) {
        Timber.d("ad session started on %s (resumed %s)", player, resumed)
    }
}
