/*
 * Checks how a LicenseCall turns an HTTP answer or a network failure into a LicenseResult, and how
 * a LicenseStore reads its key and license from the licenseState flow it exposes. The call is
 * driven directly through its OkHttp callback methods with hand-built responses, so the request is
 * never executed.
 */
package license

import android.app.Application
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.analytics.dtos.FeatureConfigContainer
import java.io.IOException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.test.runTest
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class LicenseTest {

    private val request = Request.Builder().url("http://127.0.0.1/licensing").build()

    /**
     * Wraps body in a 200 response, feeds it to a LicenseCall whose callback stores the result,
     * and returns that result; the !! fails the test if onResponse has not called back by the time
     * it returns.
     */
    private fun answer(body: String): LicenseResult {
        var result: LicenseResult? = null
        val response = Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200).message("OK")
            .body(body.toResponseBody()).build()
        LicenseCall("key-1") { result = it }.onResponse(OkHttpClient().newCall(request), response)
        return result!!
    }

    @Test
    fun serverAnswersMapToGrantedDeniedOrUnavailable() {
        assertEquals(Granted("key-1", FeatureConfigContainer(null)), answer("""{"status":"granted","features":{"errorDetails":null}}"""))
        assertEquals(Denied("expired"), answer("""{"status":"denied","message":"expired"}"""))
        // A JSON body without a status and a body that is not JSON both come out as Unavailable,
        // and so does the transport failure below.
        assertEquals(Unavailable, answer("""{"message":"no status"}"""))
        assertEquals(Unavailable, answer("not json"))
        var failed: LicenseResult? = null
        LicenseCall("key-1") { failed = it }.onFailure(OkHttpClient().newCall(request), IOException("offline"))
        assertEquals(Unavailable, failed)
    }

    @Test
    fun theStoreGivesTheKeyOnlyOnceProvidedAndNoLicenseAfterTheTimeout() = runTest {
        val state = MutableStateFlow<LicenseState?>(null)
        val store = object : LicenseStore {
            override val licenseState = state
        }
        // While the state is still null there is no key, and fetchLicense gives NoLicense.
        assertNull(store.getLicenseKey())
        assertEquals(NoLicense, store.fetchLicense())
        state.value = Provided("key-2")
        assertEquals("key-2", store.getLicenseKey())
        assertEquals(Provided("key-2"), store.fetchLicense())
    }
}
