/*
 * Checks VarintReader.readVarint on EBML variable-length integers, with the length marker removed
 * or kept, and ElementReader.readBytesAsLong. The input helper wraps the bytes in an opened
 * ByteArrayDataSource as a DefaultExtractorInput.
 */
package app.extractor

import android.app.Application
import android.net.Uri
import androidx.media3.datasource.ByteArrayDataSource
import androidx.media3.datasource.DataSpec
import androidx.media3.extractor.DefaultExtractorInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class VarintReaderTest {

    private fun input(vararg bytes: Int) = ByteArrayDataSource(ByteArray(bytes.size) { bytes[it].toByte() }).let {
        it.open(DataSpec(Uri.EMPTY))
        DefaultExtractorInput(it, 0, bytes.size.toLong())
    }

    @Test
    fun readsEbmlVarintsAndTheirEdges() {
        val reader = VarintReader()
        // 0x41 0x05: two bytes, marker bit cleared gives 0x0105.
        assertEquals(261L, reader.readVarint(input(0x41, 0x05), false, true, 8))
        // With the marker kept, the raw two bytes give 0x4105.
        assertEquals(0x4105L, reader.readVarint(input(0x41, 0x05), false, false, 8))
        // A leading 0x10 announces a 4-byte value, which is over the maximum of 2, so -2 is
        // returned.
        assertEquals(-2L, reader.readVarint(input(0x10, 1, 2, 3), false, true, 2))
        val single = input(0x81)
        assertEquals(1L, reader.readVarint(single, true, true, 8))
        // The same input is now exhausted, and with end of input allowed the reader returns -1.
        assertEquals(-1L, reader.readVarint(single, true, true, 8))
        // The bytes are read big-endian: 1 × 256 + 2 = 258.
        assertEquals(258L, ElementReader().readBytesAsLong(input(1, 2), 2))
    }
}
