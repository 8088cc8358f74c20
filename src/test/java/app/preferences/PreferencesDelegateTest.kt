/*
 * Checks PreferencesDelegate, which yields a preferences DataStore when read with a context. One
 * store is reused across reads, and it keeps what is written to it. A corrupt file either fails to
 * read or is replaced by the value from a handler. Each delegate gets its own IO scope with a
 * SupervisorJob. The tests use different file names so that no two stores share a file.
 */
package app.preferences

import android.app.Application
import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class PreferencesDelegateTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val key = stringPreferencesKey("locale")

    /**
     * Without a handler the delegate gets null, which the corrupt-file test uses for the failing
     * case.
     */
    private fun delegate(name: String, handler: Q1.a_2<*>? = null) =
        PreferencesDelegate(name, handler, ContextAction, CoroutineScope(Dispatchers.IO + SupervisorJob()))

    @Test
    fun theStoreIsBuiltOnceAndKeepsWhatIsWritten() = runBlocking {
        val delegate = delegate("settings")
        // Read as a property delegate would be, with the context as the receiver and ::key as the
        // property.
        val store = delegate.getValue(context, ::key)
        // A second read returns the same instance, so each delegate builds its store once.
        assertSame(store, delegate.getValue(context, ::key))
        store.edit { it[key] = "ar" }
        assertEquals("ar", store.data.first()[key])
    }

    @Test
    fun aCorruptFileFailsWithoutAHandlerAndIsReplacedWithOne() = runBlocking {
        for (name in listOf("broken", "mended")) {
            // Three arbitrary bytes are not a valid preferences file, so the first read of either
            // store meets corrupted data.
            context.preferencesDataStoreFile(name).apply { parentFile?.mkdirs() }.writeBytes(byteArrayOf(1, 2, 3))
        }
        val failure = runCatching { delegate("broken").getValue(context, ::key).data.first() }.exceptionOrNull()
        assertTrue(failure is androidx.datastore.core.CorruptionException)
        // With a handler built from preferencesOf(key to "en"), the same corruption yields that
        // value instead of an exception.
        val replaced = delegate("mended", Q1.a_2(0) { androidx.datastore.preferences.core.preferencesOf(key to "en") })
        assertEquals("en", replaced.getValue(context, ::key).data.first()[key])
    }
}
