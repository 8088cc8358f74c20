/*
 * Builds the URL, and for some endpoints the body, of requests that depend on one string value.
 * Given as the block to HttpRequestBuilder.url, it picks an endpoint by variant and puts value
 * into a path segment, a query filter or a one-field JSON body. It also marks the request with the
 * custom-headers flag, and since it writes to builder too, it has to run before execution.
 */
package app.coroutine

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.http.URLBuilder
import io.ktor.http.appendPathSegments
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlin.jvm.internal.Lambda

// URL block for requests built around one string value; variant selects the endpoint
class UrlRequestConfig(
    val builder: HttpRequestBuilder,
    val value: String,
    val variant: Int
) : Lambda<Unit>(2), (URLBuilder, URLBuilder) -> Unit {

    /**
     * Takes value before builder so callers can pass arguments in that order, and forwards them to
     * the primary constructor unchanged.
     */
    constructor(value: String, builder: HttpRequestBuilder, variant: Int) : this(builder, value, variant)

    override fun invoke(url: URLBuilder, it: URLBuilder) {
        // Only one branch runs per call. Variant 13 and any other value not listed, negatives
        // included, fall to else, which builds the same favorites path as 12.
        when (variant) {
            0 -> {
                // appendPathSegments splits its strings on slashes, so value abc gives
                // profile/ratings/abc, while a value holding a slash adds further segments.
                url.appendPathSegments("profile/ratings", value)
                builder.headers.append("x-add-custom-headers", "true")
            }
            1 -> {
                url.parameters.append("locale", value)
                url.appendPathSegments("mika/api/dictionaries")
                builder.headers.append("x-add-custom-headers", "true")
            }
            2 -> {
                url.appendPathSegments("bc/brightcove/xdr/playheads", value)
                builder.headers.append("x-add-custom-headers", "true")
            }
            3 -> {
                url.appendPathSegments("svod/users/token")
                // The body is a JSON object with the single field videoId set to value, for
                // example videoId abc.
                builder.setBody(buildJsonObject { put("videoId", value) })
                builder.headers.append("x-add-custom-headers", "true")
            }
            4 -> {
                url.appendPathSegments("svod/isp", value)
                builder.headers.append("x-add-custom-headers", "true")
            }
            5 -> {
                // The backslash stops Kotlin string templating, so the key holds a literal $eq,
                // and value 42 asks for assets whose contentId equals 42.
                url.parameters.append("filters[contentId][\$eq]", value)
                url.appendPathSegments("mika/api/assets")
                builder.headers.append("x-add-custom-headers", "true")
            }
            6 -> {
                url.parameters.append("filters[playlistId][\$eq]", value)
                url.parameters.append("populate", "*")
                url.appendPathSegments("mika/api/playlists")
                builder.headers.append("x-add-custom-headers", "true")
            }
            7 -> {
                val parameters = url.parameters
                // Both filters apply together, so the result is limited to season entries of the
                // given series.
                parameters.append("filters[seriesId][\$eq]", value)
                parameters.append("filters[assetTypeInternal][\$eq]", "season")
                url.appendPathSegments("mika/api/assets")
                builder.headers.append("x-add-custom-headers", "true")
            }
            8 -> {
                url.appendPathSegments("svod/roya", value)
                builder.headers.append("x-add-custom-headers", "true")
            }
            9 -> {
                url.appendPathSegments("/svod/auth/login/magic-link")
                builder.setBody(buildJsonObject { put("magicLinkCode", value) })
                builder.headers.append("x-add-custom-headers", "true")
            }
            10 -> {
                url.appendPathSegments("svod/consents", value)
                builder.headers.append("x-add-custom-headers", "true")
            }
            11 -> {
                url.appendPathSegments("profile/users/settings/safeMode")
                builder.setBody(buildJsonObject { put("value", value) })
                builder.headers.append("x-add-custom-headers", "true")
            }
            12 -> {
                url.appendPathSegments("svod/accounts/favorites", value)
                builder.headers.append("x-add-custom-headers", "true")
            }
            else -> {
                url.appendPathSegments("svod/accounts/favorites", value)
                builder.headers.append("x-add-custom-headers", "true")
            }
        }
    }
}
