// Stands in for Google Play services' Result: the outcome of a request (its Status is the real one, play-services-basement).
package com.google.android.gms.common.api

interface Result {
    val status: Status
}

fun interface ResultCallback<R : Result> {
    fun onResult(result: R)
}

/** A request whose result comes later; here each one has its result at once. */
class PendingResult<R : Result>(private val result: R) {
    fun setResultCallback(callback: ResultCallback<in R>) = callback.onResult(result)
}
