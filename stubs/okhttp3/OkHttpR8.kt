// OkHttp's R8 names (OkHttpClient.Builder's call timeout a, read and write timeouts x and y; okhttp3.internal.Util.checkDuration as b) handed on to OkHttp 4
package okhttp3

import okhttp3.internal.checkDuration
import java.util.concurrent.TimeUnit

fun OkHttpClient.Builder.a(timeout: Long, unit: TimeUnit): OkHttpClient.Builder = callTimeout(timeout, unit)

/** The read timeout in milliseconds. */
var OkHttpClient.Builder.x: Int
    get() = build().readTimeoutMillis
    set(value) {
        readTimeout(value.toLong(), TimeUnit.MILLISECONDS)
    }

/** The write timeout in milliseconds. */
var OkHttpClient.Builder.y: Int
    get() = build().writeTimeoutMillis
    set(value) {
        writeTimeout(value.toLong(), TimeUnit.MILLISECONDS)
    }

object OkHttpUtil {
    fun b(duration: Long, unit: TimeUnit): Int = checkDuration("timeout", duration, unit)
}
