// Stands in for R8's "xb.d_2" (ktor ResponseException): a its response, whose e() is the status.
package xb

import io.ktor.client.plugins.ResponseException
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpStatusCode

val ResponseException.a: HttpResponse get() = response

fun HttpResponse.e(): HttpStatusCode = status
