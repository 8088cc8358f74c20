/*
 * Tests that ClearKeyDrmCallback, given a licence holder with a token, posts the key request as a
 * JSON body to the key request's own URL, adds the optional key request headers, and returns the
 * server's bytes unchanged. LicenceServer is both the DataSource factory and the source. It
 * records the DataSpec handed to open and answers once with fixed bytes.
 */
package app.drm

import android.net.Uri
import androidx.media3.common.C
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.TransferListener
import androidx.media3.exoplayer.drm.ExoMediaDrm
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.license.ClassIdResult
import app.player3.DrmRequestBuilder
import app.player3.DrmToken
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class ClearKeyDrmCallbackTest {
    /** Records what is posted and answers with [answer]. */
    private class LicenceServer(val answer: ByteArray) : DataSource, DataSource.Factory {
        /**
         * Holds the last DataSpec passed to open. The test reads the URL, headers and body of the
         * post from it.
         */
        var posted: DataSpec? = null
        /**
         * Reset on each open, so each opened request gets its answer exactly once.
         */
        private var read = false
        /**
         * Returns itself, so the source the callback opens is the same recorder the test inspects.
         */
        override fun createDataSource() = this
        override fun addTransferListener(transferListener: TransferListener) {}
        override fun open(dataSpec: DataSpec): Long { posted = dataSpec; read = false; return answer.size.toLong() }
        /**
         * The first call copies the whole answer and reports its size; later calls report end of
         * input. The buffer must hold answer.size bytes from offset, or copyInto throws.
         */
        override fun read(buffer: ByteArray, offset: Int, length: Int): Int {
            if (read) return C.RESULT_END_OF_INPUT
            read = true
            answer.copyInto(buffer, offset)
            return answer.size
        }
        override fun getUri(): Uri? = posted?.uri
        override fun close() {}
    }

    /** A stream with a token has its key request wrapped as JSON (token, the request's bytes 0..255, key id), posted with the key request headers. */
    @Test
    fun aKeyRequestOfATokenedStreamIsPostedAsJsonWithTheKeyRequestHeaders() {
        val server = LicenceServer(byteArrayOf(7, 8))
        val callback = ClearKeyDrmCallback("https://licence.test/default", false, server)
        callback.optionalKeyRequestParameters = hashMapOf("X-Device" to "phone")
        callback.licenseHolder = ClassIdResult(DrmRequestBuilder(DrmToken("token-1", "kid-1")))

        // The key request carries its own licence URL, and that URL, not the default one given to
        // the constructor, is what the post is checked against.
        val licence = callback.executeKeyRequest(C.WIDEVINE_UUID, ExoMediaDrm.KeyRequest(byteArrayOf(-1, 127), "https://licence.test/key"))

        assertArrayEquals(byteArrayOf(7, 8), licence)
        val posted = server.posted!!
        assertEquals("https://licence.test/key", posted.uri.toString())
        assertEquals("phone", posted.httpRequestHeaders["X-Device"])
        val body = JSONObject(String(posted.httpBody!!))
        assertEquals("token-1", body.getString("token"))
        // The request bytes are written as unsigned values, so -1 becomes 255 and 127 stays 127.
        assertEquals("[255,127]", body.getJSONArray("drm_info").toString())
        assertEquals("kid-1", body.getString("kid"))
    }
}
