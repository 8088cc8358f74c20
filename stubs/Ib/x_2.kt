// Stands in for R8's "Ib.x_2" (ktor HttpStatusCode): j is NotFound.
package Ib

import io.ktor.http.HttpStatusCode

val HttpStatusCode.Companion.j: HttpStatusCode get() = NotFound
