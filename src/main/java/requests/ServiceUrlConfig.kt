package requests

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.URLBuilder
import io.ktor.http.appendPathSegments

/**
 * URL block of a service call that takes no value of its own; [kind] selects the endpoint: 26 the
 * user's favourites. Kinds the code names no endpoint for fail.
 */
class ServiceUrlConfig(val kind: Int, val builder: HttpRequestBuilder, val owner: Any?) : (URLBuilder, URLBuilder) -> Unit {
    override fun invoke(url: URLBuilder, it: URLBuilder) {
        when (kind) {
            26 -> {
                url.appendPathSegments("svod/accounts/favorites")
                builder.headers.append("x-add-custom-headers", "true")
            }
            else -> throw UnsupportedOperationException("the gateway has no endpoint for service call $kind")
        }
    }
}
