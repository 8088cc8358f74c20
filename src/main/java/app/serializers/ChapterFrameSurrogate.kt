/*
 * Holds the nine values of an ID3 chapter frame in a form ChapterFrameSurrogateSerializer writes
 * and reads. Decoding goes through the constructor taking a seen mask, where bit i means element i
 * arrived, and that constructor checks all nine bits before unwrapping the nullable values. The
 * other constructor builds an instance directly and always sets type to "ID3". The companion's
 * serializers array is indexed by element number and supplies the serializer for subFrames.
 */
package app.serializers

import frames.Id3Frame

class ChapterFrameSurrogate {
  val chapterId: String
  val startTimeMs: Int
  val endTimeMs: Int
  val startOffset: Long
  val endOffset: Long
  val subFrames: Array<Id3Frame>
  val subFrameCount: Int
  val id: String
  val type: String

  constructor(
    seen: Int,
    chapterId: String?,
    startTimeMs: Int,
    endTimeMs: Int,
    startOffset: Long,
    endOffset: Long,
    subFrames: Array<Id3Frame>?,
    subFrameCount: Int,
    id: String?,
    type: String?,
  ) {
    // all nine elements are required
    if (511 != (seen and 0x1ff)) {
      // Bits 0x1 through 0x100 together make 0x1ff, that is 511; if only type is missing, seen is
      // 0xff and this call runs.
      se.c0_2.l(seen, 511, ChapterFrameSurrogateSerializer.descriptor)
    }
    // The mask check comes before these !! unwraps; a null reaching any of them throws
    // NullPointerException.
    this.chapterId = chapterId!!
    this.startTimeMs = startTimeMs
    this.endTimeMs = endTimeMs
    this.startOffset = startOffset
    this.endOffset = endOffset
    this.subFrames = subFrames!!
    this.subFrameCount = subFrameCount
    this.id = id!!
    this.type = type!!
  }

  constructor(
    chapterId: String,
    startTimeMs: Int,
    endTimeMs: Int,
    startOffset: Long,
    endOffset: Long,
    subFrames: Array<Id3Frame>,
    subFrameCount: Int,
    id: String,
  ) {
    this.chapterId = chapterId
    this.startTimeMs = startTimeMs
    this.endTimeMs = endTimeMs
    this.startOffset = startOffset
    this.endOffset = endOffset
    this.subFrames = subFrames
    this.subFrameCount = subFrameCount
    this.id = id
    type = "ID3"
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ChapterFrameSurrogate) return false

    if (chapterId != other.chapterId) return false
    if (startTimeMs != other.startTimeMs) return false
    if (endTimeMs != other.endTimeMs) return false
    if (startOffset != other.startOffset) return false
    if (endOffset != other.endOffset) return false
    // Arrays compare by identity under !=, so contentEquals compares subFrames element by element,
    // and hashCode uses contentHashCode to stay consistent with it.
    if (!subFrames.contentEquals(other.subFrames)) return false
    if (subFrameCount != other.subFrameCount) return false
    if (id != other.id) return false
    if (type != other.type) return false

    return true
  }

  override fun hashCode(): Int {
    var result = chapterId.hashCode()
    result = 31 * result + startTimeMs
    result = 31 * result + endTimeMs
    result = 31 * result + startOffset.hashCode()
    result = 31 * result + endOffset.hashCode()
    result = 31 * result + subFrames.contentHashCode()
    result = 31 * result + subFrameCount
    result = 31 * result + id.hashCode()
    result = 31 * result + type.hashCode()
    return result
  }

  override fun toString(): String {
    return "ChapterFrameSurrogate(chapterId=$chapterId, startTimeMs=$startTimeMs, endTimeMs=$endTimeMs, startOffset=$startOffset, endOffset=$endOffset, subFrames=${subFrames.contentToString()}, subFrameCount=$subFrameCount, id=$id, type=$type)"
  }

  companion object {
    val serializers = arrayOfNulls<sc.i_2<*>>(9)

    fun serializer(): oe.b_2<ChapterFrameSurrogate> {
      return ChapterFrameSurrogateSerializer
    }

    init {
      // Only slot 5, the subFrames element index, is filled; the serializer reads that slot with
      // !!, and the other slots stay null.
      serializers[5] = sc.j_2.e(LazyThreadSafetyMode.PUBLICATION, SerializerFactory(11))
    }
  }
}
