package license

/**
 * The outcome of a licence call: Granted, Denied, or Unavailable when the server could not say.
 */
internal sealed class LicenseResult

internal data object Unavailable : LicenseResult()

/**
 * Told the outcome of a licence call.
 */
internal fun interface LicenseCallback {
    fun onResult(result: LicenseResult)
}
