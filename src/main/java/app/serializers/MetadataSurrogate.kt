/*
 * Holds a list of entries and a start time for a serializer to write and read; the seen-mask
 * constructor serves decoding, and the other builds instances directly.
 */
package app.serializers

import offline.persistence.SerializerFactory
import java.util.ArrayList

class MetadataSurrogate {
  val entries: List<Any>
  val startTime: Double

  constructor(seen: Int, entries: List<Any>?, startTime: Double) {
    // both elements are required
    if (3 != (seen and 3)) {
      // With seen 0x1, masking gives 1, not 3, so this call runs before entries!! unwraps.
      se.c0_2.l(seen, 3, MetadataSurrogateSerializer.descriptor)
    }
    this.entries = entries!!
    this.startTime = startTime
  }

  constructor(startTime: Double, entries: ArrayList<Any>) {
    this.entries = entries
    this.startTime = startTime
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is MetadataSurrogate) return false

    if (entries != other.entries) return false
    // compareTo rather than == makes NaN equal to itself and keeps 0.0 and -0.0 apart, which
    // matches Double.hashCode.
    if (startTime.compareTo(other.startTime) != 0) return false

    return true
  }

  override fun hashCode(): Int {
    var result = entries.hashCode()
    result = 31 * result + startTime.hashCode()
    return result
  }

  override fun toString(): String {
    return "MetadataSurrogate(entries=$entries, startTime=$startTime)"
  }

  companion object {
    val serializers = arrayOfNulls<sc.i_2<*>>(2)

    fun serializer(): oe.b_2<MetadataSurrogate> {
      return MetadataSurrogateSerializer
    }

    init {
      serializers[0] = sc.j_2.e(LazyThreadSafetyMode.PUBLICATION, SerializerFactory(7))
    }
  }
}
