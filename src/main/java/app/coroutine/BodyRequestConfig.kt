/*
 * Fills in the URL and request for calls that carry a ready JSON object. It is passed as the block
 * to HttpRequestBuilder.url, appends one path chosen by variant, then sets body as the request
 * body and adds the custom-headers flag on the same builder it was built with. Because it changes
 * more than the URL, it must run before the request is executed.
 */
package app.coroutine

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.http.URLBuilder
import io.ktor.http.appendPathSegments
import kotlinx.serialization.json.JsonObject
import kotlin.jvm.internal.Lambda

// URL block for requests that send a JSON body; variant selects the endpoint
class BodyRequestConfig(
    val builder: HttpRequestBuilder,
    val body: JsonObject,
    val variant: Int
) : Lambda<Unit>(2), (URLBuilder, URLBuilder) -> Unit {

    /**
     * Ktor calls this with the request's URL builder as both receiver and argument, so url and it
     * are the same object. The branches differ only in path, and any variant outside 0 to 5,
     * negatives included, takes the SMS send path.
     */
    override fun invoke(url: URLBuilder, it: URLBuilder) {
        when (variant) {
            0 -> {
                url.appendPathSegments("profile/ratings/rating-session")
                builder.setBody(body)
                builder.headers.append("x-add-custom-headers", "true")
            }
            1 -> {
                url.appendPathSegments("svod/vouchers/activate")
                builder.setBody(body)
                builder.headers.append("x-add-custom-headers", "true")
            }
            2 -> {
                url.appendPathSegments("svod/users/state")
                builder.setBody(body)
                builder.headers.append("x-add-custom-headers", "true")
            }
            3 -> {
                url.appendPathSegments("profile/users/devices")
                builder.setBody(body)
                builder.headers.append("x-add-custom-headers", "true")
            }
            4 -> {
                url.appendPathSegments("svod/users/password")
                builder.setBody(body)
                builder.headers.append("x-add-custom-headers", "true")
            }
            5 -> {
                url.appendPathSegments("ac/sms/otp/verify")
                builder.setBody(body)
                builder.headers.append("x-add-custom-headers", "true")
            }
            else -> {
                url.appendPathSegments("ac/sms/send")
                builder.setBody(body)
                builder.headers.append("x-add-custom-headers", "true")
            }
        }
    }
}
