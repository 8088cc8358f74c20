/*
 * Checks PeekSource over a buffered okio source. Reads through it return upstream bytes without
 * consuming them, so upstream still yields everything afterwards. Once upstream is read directly,
 * further peek reads throw IllegalStateException.
 */
package app.io.peek

import okio.Buffer
import okio.buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class PeekSourceTest {

    @Test
    fun peekReadsAheadWithoutConsuming() {
        val upstream = (Buffer().writeUtf8("hello world") as okio.Source).buffer()
        val peek = PeekSource(upstream).buffer()
        assertEquals("hello", peek.readUtf8(5))
        assertEquals(" world", peek.readUtf8())
        assertEquals("hello world", upstream.readUtf8())
    }

    @Test
    fun peekFailsOnceUpstreamIsReadDirectly() {
        val upstream = (Buffer().writeUtf8("hello world") as okio.Source).buffer()
        val peek = PeekSource(upstream)
        assertEquals(5L, peek.read(Buffer(), 5))
        // This moves upstream past the position the peek relies on.
        upstream.readUtf8(2)
        assertThrows(IllegalStateException::class.java) { peek.read(Buffer(), 1) }
    }
}
