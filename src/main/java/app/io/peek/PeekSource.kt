@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.io.peek

import okio.Buffer
import okio.BufferedSource
import okio.Segment
import okio.Source

/** Reads ahead in [upstream]'s buffer without consuming it. */
internal class PeekSource(upstream: BufferedSource) : Source {
  private val upstream: BufferedSource
  private val buffer: Buffer

  private var expectedSegment: Segment? = null
  private var expectedPos = 0
  private var pos: Long = 0
  private var closed: Boolean = false

  init {
    this.upstream = upstream
    this.buffer = upstream.buffer
    this.expectedSegment = buffer.head
    this.expectedPos = if (expectedSegment != null) expectedSegment!!.pos else -1
  }

  override fun read(
    sink: Buffer,
    byteCount: Long,
  ): Long {
    require(byteCount >= 0L) { "byteCount < 0: $byteCount" }
    check(!closed) { "closed" }

    // After a head segment is recorded, a different head or a moved head pos means upstream
    // was used directly, so the peek offsets no longer match.
    if (expectedSegment != null &&
      (expectedSegment !== buffer.head || expectedPos != buffer.head!!.pos)
    ) {
      throw IllegalStateException("Peek source is invalid because upstream source was used")
    }
    if (byteCount == 0L) return 0L

    // Asks upstream to buffer at least one byte past pos. A false result means the end of the
    // stream and is reported as -1.
    if (!upstream.request(pos + 1)) return -1L
    // If the buffer was empty at construction, the first head segment that appears becomes the one
    // that is tracked.
    if (expectedSegment == null && buffer.head != null) {
      expectedSegment = buffer.head
      expectedPos = buffer.head!!.pos
    }

    // Copies bytes without consuming them. For example, with size 10, pos 4 and byteCount 100, 6
    // bytes are copied.
    val toCopy = minOf(byteCount, buffer.size - pos)
    buffer.copyTo(sink, pos, toCopy)
    pos += toCopy
    return toCopy
  }

  override fun timeout() = upstream.timeout()

  /**
   * Closing only marks this peek as closed. upstream stays open.
   */
  override fun close() {
    closed = true
  }
}
