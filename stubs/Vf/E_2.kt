// Stands in for R8's "Vf.E_2" (okio's RealBufferedSource): o reads a byte, w a little-endian int.
package Vf

import okio.BufferedSource

typealias E_2 = BufferedSource

fun BufferedSource.o(): Byte = readByte()

fun BufferedSource.w(): Int = readIntLe()
