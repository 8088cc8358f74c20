// Stands in for R8's "io.ktor.utils.io.o_2" (ktor-io's ByteReadChannel over a ByteBuffer).
package io.ktor.utils.io

import java.nio.ByteBuffer

typealias o_2 = ByteReadChannel

fun o_2(content: ByteBuffer): ByteReadChannel = ByteReadChannel(content)
