package http

import okhttp3.OkHttpClient

/** Builds HTTP clients from the shared [baseClient], each configured by [clientConfig]. */
class HttpClientProvider(val clientConfig: ClientConfig) {
    companion object {
        val baseClient: OkHttpClient by lazy { OkHttpClient() }
    }
}

/** Applies a client's settings to its builder. */
fun interface ClientConfig {
    fun configure(builder: OkHttpClient.Builder)
}
