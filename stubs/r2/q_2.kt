// Stands in for R8's "r2.q_2" (an unidentified library's parsed field): a its type, b its bytes.
package r2

import java.nio.ByteBuffer

class q_2(@JvmField val a: Int, @JvmField val b: ByteBuffer)
