// Stands in for R8's "io.ktor.utils.io.jvm.javaio.i_2" (ktor's package-private InputAdapter): the InputStream it is.
package io.ktor.utils.io.jvm.javaio

typealias i_2 = java.io.InputStream
