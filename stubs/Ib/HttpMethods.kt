// Stands in for R8's names of ktor HttpMethod's companion values: b Get, d Post, e Delete.
package Ib

import io.ktor.http.HttpMethod

val HttpMethod.Companion.b: HttpMethod get() = Get
val HttpMethod.Companion.d: HttpMethod get() = Post
val HttpMethod.Companion.e: HttpMethod get() = Delete
