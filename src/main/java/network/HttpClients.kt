package network

import auth.AuthTokenManager
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.header
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

/**
 * The one setting that every backend base URL reads: when the system property
 * [BASE_URL_PROPERTY] is set, requests go there instead of to the URL the code gives.
 */
object BackendSettings {
    const val BASE_URL_PROPERTY = "app.backend.url"

    fun baseUrl(given: String): String {
        val override = System.getProperty(BASE_URL_PROPERTY)
        return if (override.isNullOrBlank()) given else override.trimEnd('/') + "/"
    }
}

val backendJson = Json {
    ignoreUnknownKeys = true
    explicitNulls = false
    coerceInputValues = true
}

/**
 * An HTTP client for one backend: requests are relative to [baseUrl], carry [headers], the
 * language from [localeCode] (when not empty) and, when there is one, the user's access token.
 * The caller decides what an error status means.
 */
fun createHttpClient(
    baseUrl: String,
    headers: Map<String, String>,
    authTokenManager: AuthTokenManager,
    localeCode: () -> String,
): HttpClient = HttpClient(OkHttp) {
    expectSuccess = false
    install(ContentNegotiation) { json(backendJson) }
    defaultRequest {
        url(BackendSettings.baseUrl(baseUrl))
        contentType(ContentType.Application.Json)
        headers.forEach { (name, value) -> header(name, value) }
        val locale = localeCode()
        if (locale.isNotEmpty()) header("Accept-Language", locale)
        val token = authTokenManager.authToken
        if (token.isNotEmpty()) header("Authorization", "Bearer $token")
    }
}
