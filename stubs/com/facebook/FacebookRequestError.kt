// Stands in for the Facebook SDK's FacebookRequestError (a failed Graph request), its codes under the R8 names the code reads.
package com.facebook

class FacebookRequestError(
    val requestStatusCode: Int,
    /** The error code. */
    @JvmField val b: Int,
    /** The sub-error code. */
    @JvmField val c: Int,
    val errorType: String?,
    val errorMessage: String?,
    val errorUserTitle: String?,
    val errorUserMessage: String?,
    val batchRequestResult: Any?,
    val exception: Exception?,
    val isTransient: Boolean,
) {
    /** The error of a request that failed with [exception] before any answer. */
    constructor(exception: Exception) : this(-1, -1, -1, null, exception.message, null, null, null, exception, false)

    override fun toString(): String =
        "{HttpStatus: $requestStatusCode, errorCode: $b, subErrorCode: $c, errorType: $errorType, errorMessage: $errorMessage}"
}
