/*
 * Decides whether a failed load may fall back, using the fallback config read from the player
 * config. It inherits from p, built with 13 and false, and keeps p's retry count and retry delay
 * for the only handled fallback mode.
 */
package app.player2

import N5.p
import app.config.FallbackType
import com.bitmovin.player.api.LoadErrorFallbackConfig
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.*
import java.io.IOException
import t2.A_2
import t2.d

internal class FallbackLoadErrorPolicy(
    playerConfig: PlayerConfig,
) : p(13, false) {

    /**
     * Both values are read once at construction, so a later replacement of playerConfig.j.u or
     * playerConfig.h.a is not seen here.
     */
    val fallbackConfig = playerConfig.j.u
    val fallbackMode = playerConfig.h.a

    // Only the single known fallback mode is handled; it keeps the default behaviour.
    override fun minimumRetryCount(dataType: Int): Int {
        return when (fallbackMode) {
            FallbackType.NONE -> super.minimumRetryCount(dataType)
        }
    }

    override fun retryDelayMs(loadErrorInfo: g7.k_2): Long {
        return when (fallbackMode) {
            FallbackType.NONE -> super.retryDelayMs(loadErrorInfo)
        }
    }

    // Without a configured fallback the default decision applies.
    override fun isFallbackEligible(exception: IOException?): Boolean {
        // With HttpStatusCode, only an A_2 exception has its d checked against the config's a, and
        // any other exception looks up null. With Custom, the config's own a function decides.
        return when (val fallbackConfig = fallbackConfig) {
            is LoadErrorFallbackConfig.HttpStatusCode -> (exception as? A_2)?.d in fallbackConfig.a
            is LoadErrorFallbackConfig.Custom -> fallbackConfig.a(exception)
            null -> super.isFallbackEligible(exception)
        }
    }
}
