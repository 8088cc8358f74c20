// Stands in for R8's "Xb.b_2" (ktor-io's Buffer): a its memory, b and c its read and write positions, e its limit, f its capacity; c(n) discards n read bytes, a(n) commits n written ones.
package Xb

import io.ktor.utils.io.bits.Memory
import io.ktor.utils.io.core.Buffer

val Buffer.a: Memory get() = memory

val Buffer.b: Int get() = readPosition

val Buffer.c: Int get() = writePosition

/** The limit; set, it frees the end gap up to that limit. */
var Buffer.e: Int
    get() = limit
    set(value) = reserveEndGap(capacity - value)

val Buffer.f: Int get() = capacity

fun Buffer.c(count: Int) = discardExact(count)

fun Buffer.a(count: Int) = commitWritten(count)
