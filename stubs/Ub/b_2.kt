// Stands in for R8's "Ub.b_2" (ktor-io's Memory copy): a copies length bytes from an offset of one memory to an offset of another.
package Ub

import io.ktor.utils.io.bits.Memory
import io.ktor.utils.io.bits.copyTo

object b_2 {
    @JvmStatic
    fun a(source: Memory, destination: Memory, offset: Int, length: Int, destinationOffset: Int) =
        source.copyTo(destination, offset, length, destinationOffset)
}
