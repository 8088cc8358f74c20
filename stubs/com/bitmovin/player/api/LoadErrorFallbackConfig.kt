// Stands in for the Bitmovin player API load-error fallback configs (com.bitmovin.player.api.LoadErrorFallbackConfig).
package com.bitmovin.player.api

sealed class LoadErrorFallbackConfig {
    /** Falls back when the predicate, given the error, says so. */
    class Custom(val predicate: ((Throwable) -> Boolean)?) : LoadErrorFallbackConfig()

    data class HttpStatusCode(val statusCodes: List<Int>) : LoadErrorFallbackConfig()
}
