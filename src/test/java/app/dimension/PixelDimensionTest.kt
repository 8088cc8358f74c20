/*
 * PixelDimension values are equal when their numbers are equal, print as the bare number, and
 * reject zero with IllegalArgumentException.
 */
package app.dimension

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class PixelDimensionTest {

    @Test
    fun pixelSizesArePositiveAndCompareByValue() {
        assertEquals(PixelDimension(48), PixelDimension(48))
        assertEquals("48", PixelDimension(48).toString())
        assertThrows(IllegalArgumentException::class.java) { PixelDimension(0) }
    }
}
