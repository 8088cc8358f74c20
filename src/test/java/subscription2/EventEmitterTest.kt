/*
 * Checks that EventEmitter listeners hear values of their type and its subtypes, that a next
 * listener hears only the first, that a filter returning true drops a value, and that off removes
 * by function reference.
 */
package subscription2

import org.junit.Assert.assertEquals
import org.junit.Test

class EventEmitterTest {
    private val heard = mutableListOf<String>()

    private fun onNumber(number: Number) {
        heard.add("number $number")
    }

    @Test
    fun listenersHearTheirTypesUntilRemoved() {
        val emitter = EventEmitter()
        emitter.on(Number::class, ::onNumber)
        emitter.next(Int::class) { heard.add("once $it") }
        emitter.filters.add { it == 0 }

        emitter.emit(1)
        emitter.emit(2)
        emitter.emit("text")
        emitter.emit(0)
        emitter.off(::onNumber)
        emitter.emit(3)

        assertEquals(listOf("number 1", "once 1", "number 2"), heard)
    }
}
