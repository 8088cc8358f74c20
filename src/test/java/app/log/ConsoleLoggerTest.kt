/*
 * Checks that ConsoleLogger prints info, warn and error lines to System.out and drops debug.
 * System.out is swapped for a captured stream and restored in finally, so later output goes to the
 * console again.
 */
package app.log

import java.io.ByteArrayOutputStream
import java.io.PrintStream
import org.junit.Assert.assertEquals
import org.junit.Test

class ConsoleLoggerTest {

    @Test
    fun printsInfoAndAboveOnly() {
        val out = ByteArrayOutputStream()
        val console = System.out
        System.setOut(PrintStream(out, true))
        try {
            ConsoleLogger.debug("d")
            ConsoleLogger.info("i")
            ConsoleLogger.warn("w")
            ConsoleLogger.error("e")
        } finally {
            System.setOut(console)
        }
        assertEquals(listOf("i", "w", "e"), out.toString().lines().filter { it.isNotEmpty() })
    }
}
