/*
 * Wraps the favorites calls of the account API around one HttpClient, created per instance with
 * fixed default headers and the given token manager. Each call builds a fresh HttpRequestBuilder
 * and lets a URL block object set the path, headers and sometimes the body. It then sets the
 * method, executes through HttpStatement, and either deserializes the JSON body or reads only the
 * status.
 */
package app.coroutine

import app.account.session.EmptyStringSupplier
import app1001.common.service.login.model.AddRemoveFavoriteResponse
import app1001.common.service.login.model.FavoriteItem
import auth.AuthTokenManager
import Ib.*
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import network.createHttpClient
import requests.ServiceUrlConfig

class FavoritesApi(
    authTokenManager: AuthTokenManager,
    val localeCode: String
) {

    val client: HttpClient = createHttpClient("https://api-gateway.tvapp.example/", mapOf(
        Pair("User-Agent", "TvApp/2.29.3"),
        Pair("x-os", "Android")
    ), authTokenManager, EmptyStringSupplier.DEFAULT)

    suspend fun getFavorites(): List<FavoriteItem> {
        val builder = HttpRequestBuilder()
        // ServiceUrlConfig receives this API instance as well as the builder, unlike the other
        // blocks used here.
        builder.url(ServiceUrlConfig(26, builder, this))
        builder.method = HttpMethod.b
        return HttpStatement(builder, client).execute().body<List<FavoriteItem>>()
    }

    // Targets svod/accounts/favorites/{id}
    suspend fun addFavorite(id: String): AddRemoveFavoriteResponse {
        val builder = HttpRequestBuilder()
        // Variants 12 and 13 give the same path in UrlRequestConfig, with 13 reaching it through
        // the else branch, so add and remove differ only in the method set next.
        builder.url(UrlRequestConfig(id, builder, 12))
        builder.method = HttpMethod.d
        return HttpStatement(builder, client).execute().body<AddRemoveFavoriteResponse>()
    }

    // Targets svod/accounts/favorites/{id}
    suspend fun removeFavorite(id: String): AddRemoveFavoriteResponse {
        val builder = HttpRequestBuilder()
        builder.url(UrlRequestConfig(id, builder, 13))
        builder.method = HttpMethod.e
        return HttpStatement(builder, client).execute().body<AddRemoveFavoriteResponse>()
    }

    // True when the response status is 2xx
    suspend fun isSuccessful(): Boolean {
        val builder = HttpRequestBuilder()
        builder.url(BuilderUrlConfig(builder, 11))
        builder.method = HttpMethod.e
        // The body is never read, so a 204 gives true and a 304 or 404 gives false.
        val response = HttpStatement(builder, client).execute()
        return response.status.value in 200..299
    }
}
