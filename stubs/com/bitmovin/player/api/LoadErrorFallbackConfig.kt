// Stands in for the Bitmovin player API load-error fallback configs (com.bitmovin.player.api.LoadErrorFallbackConfig).
package com.bitmovin.player.api

sealed class LoadErrorFallbackConfig {
    /** Falls back when the predicate, given the error, says so. */
    class Custom(val predicate: ((Throwable) -> Boolean)?) : LoadErrorFallbackConfig()

    data class HttpStatusCode(val statusCodes: List<Int>) : LoadErrorFallbackConfig()
}

// The names the player's compiled code reads the fallback configs by.
val LoadErrorFallbackConfig.HttpStatusCode.a: List<Int> get() = statusCodes

fun LoadErrorFallbackConfig.Custom.a(error: Throwable?): Boolean = error != null && predicate?.invoke(error) == true
