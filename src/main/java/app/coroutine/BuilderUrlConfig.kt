package app.coroutine

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.URLBuilder

/** URL block of a call that only needs the request; the code names no endpoint for [kind], so the call fails. */
class BuilderUrlConfig(val builder: HttpRequestBuilder, val kind: Int) : (URLBuilder, URLBuilder) -> Unit {
    override fun invoke(url: URLBuilder, it: URLBuilder) {
        throw UnsupportedOperationException("the gateway has no endpoint for request $kind")
    }
}
