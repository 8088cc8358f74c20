/*
 * Checks that DrmData compares its byte array by content in both equals and hashCode, and that a
 * different DrmType makes two values unequal.
 */
package app.drm.data

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class DrmDataTest {

    @Test
    fun equalBytesMakeEqualData() {
        val data = DrmData(byteArrayOf(1, 2), DrmType.PSSH)
        assertEquals(data, DrmData(byteArrayOf(1, 2), DrmType.PSSH))
        assertEquals(data.hashCode(), DrmData(byteArrayOf(1, 2), DrmType.PSSH).hashCode())
        assertNotEquals(data, DrmData(byteArrayOf(1, 2), DrmType.KEY_ID))
    }
}
