/*
 * Turns the outcome of an OkHttp license request into a LicenseResult for the callback, with one
 * result on every path. A network failure, a missing or unparseable body, or a missing status all
 * map to Unavailable. A status of "granted" gives Granted, built from the key passed in at
 * construction and the response's features. Any other status gives Denied, with the server's
 * message. Debug lines are written only when the log level is DEBUG.
 */
package license

import android.util.Log
import app.analytics.dtos.LicenseResponse
import io.sentry.android.core.SentryLogcatAdapter
import kotlinx.serialization.SerializationException
import app.logging.LogLevel
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import app.analytics.config.LogConfig
import util.Serialization
import java.io.IOException

private const val TAG = "LicenseCall"

// Debug messages are only written when the configured log level is DEBUG
private fun logDebug(message: String) {
    if (LogConfig.level == LogLevel.DEBUG) {
        Log.d(TAG, message)
    }
}

/**
 * The licenseKey is copied into Granted as given and is never read from the response.
 */
internal class LicenseCall(
    private val licenseKey: String,
    private val callback: LicenseCallback
) : Callback {

    /**
     * Transport failures become Unavailable rather than Denied, so they stay separate from a
     * server refusal.
     */
    override fun onFailure(call: Call, e: IOException) {
        SentryLogcatAdapter.e(TAG, "License call failed due to connectivity issues", e)
        callback.onResult(Unavailable)
    }

    override fun onResponse(call: Call, response: Response) {
        val body = response.body
        if (body == null) {
            logDebug("License call was denied without providing a response body")
            callback.onResult(Unavailable)
            return
        }
        // string() reads the whole body, and an OkHttp body can only be read once.
        val responseString = body.string()
        // Both exception types turn into null, so malformed JSON or a schema mismatch ends as
        // Unavailable instead of escaping the callback.
        val licenseResponse: LicenseResponse? = try {
            Serialization.json.decodeFromString(LicenseResponse.serializer(), responseString)
        } catch (e: SerializationException) {
            SentryLogcatAdapter.e(
                "DataSerializerKotlinX",
                "Failed to deserialize data for class: ${LicenseResponse::class.java.simpleName} : $e"
            )
            null
        } catch (e: IllegalArgumentException) {
            SentryLogcatAdapter.e(
                "DataSerializerKotlinX",
                "Failed to deserialize data for class: ${LicenseResponse::class.java.simpleName} : $e"
            )
            null
        }
        if (licenseResponse == null) {
            logDebug("License call was denied without providing a valid response body")
            callback.onResult(Unavailable)
            return
        }

        // The match is exact and case-sensitive: for example, "Granted" or "revoked" both fall to
        // the else branch and produce Denied.
        when (val status = licenseResponse.status) {
            null -> {
                logDebug("License response was denied without status")
                callback.onResult(Unavailable)
            }
            "granted" -> {
                logDebug("License response was granted")
                callback.onResult(Granted(licenseKey, licenseResponse.features))
            }
            else -> {
                // The message may be null, and Denied accepts that.
                val message = licenseResponse.message
                logDebug("License response was denied: $message")
                callback.onResult(Denied(message))
            }
        }
    }

}
