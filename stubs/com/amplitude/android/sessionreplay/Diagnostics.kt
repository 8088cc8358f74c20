// Stands in for the session replay SDK's diagnostics: the errors it tracks, counted by name and place.
package com.amplitude.android.sessionreplay

object Diagnostics {
    val errors = java.util.concurrent.ConcurrentHashMap<String, Int>()

    fun trackError(name: String, place: String) {
        errors.merge("$place:$name", 1, Int::plus)
    }

    fun trackError(error: Throwable, place: String) = trackError(error.javaClass.simpleName, place)
}
