// Stands in for Google Play services' Result and Status: the outcome of a request.
package com.google.android.gms.common.api

interface Result {
    val status: Status
}

class Status(val statusCode: Int) {
    val isSuccess: Boolean get() = statusCode == 0
    val isCanceled: Boolean get() = statusCode == CANCELED

    override fun toString() = "Status{statusCode=$statusCode}"

    companion object {
        const val CANCELED = 16
    }
}

fun interface ResultCallback<R : Result> {
    fun onResult(result: R)
}

/** A request whose result comes later; here each one has its result at once. */
class PendingResult<R : Result>(private val result: R) {
    fun setResultCallback(callback: ResultCallback<in R>) = callback.onResult(result)
}
