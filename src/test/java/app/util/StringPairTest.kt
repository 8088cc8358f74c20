/*
 * Checks StringPair's equals, hashCode and toString. With kind 3, two pairs of equal strings are
 * equal, hash alike and print as Pair{a b}. The two-argument form compares unequal, and kind 0
 * prints its parts joined by a comma.
 */
package app.util

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class StringPairTest {

    @Test
    fun kindThreeComparesByContentAndOtherKindsByIdentity() {
        assertEquals(StringPair("a", "b", 3), StringPair("a", "b", 3))
        assertEquals(StringPair("a", "b", 3).hashCode(), StringPair("a", "b", 3).hashCode())
        assertEquals("Pair{a b}", StringPair("a", "b", 3).toString())
        assertNotEquals(StringPair("a", "b"), StringPair("a", "b"))
        assertEquals("null, b", StringPair(null, "b", 0).toString())
    }
}
