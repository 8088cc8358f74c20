/*
 * Lazily creates one preferences store the first time it is read, and returns that same store on
 * every later read. Creation uses double-checked locking on lock together with a volatile field,
 * so concurrent first reads build only one store.
 */
package app.preferences

import android.content.Context
import androidx.datastore.preferences.preferencesDataStoreFile
import kotlinx.coroutines.CoroutineScope
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class PreferencesDelegate(
    private val preferencesName: String,
    private val corruptionHandler: Q1.a_2<*>?,
    private val produceMigrations: (Context) -> List<*>,
    private val scope: CoroutineScope
) : ReadOnlyProperty<Context, T1.d_2> {
    
    @Volatile
    private var store: T1.d_2? = null
    
    private val lock = Any()
    
    override fun getValue(thisRef: Context, property: KProperty<*>): T1.d_2 {
        return store ?: synchronized(lock) {
            store ?: run {
                // Only the application context is used, and the first caller's context decides the
                // file named by preferencesName.
                val applicationContext = thisRef.applicationContext
                // produceMigrations runs only once, inside the lock, when the store is first
                // created.
                val migrations = produceMigrations(applicationContext)
                val produceFile = { applicationContext.preferencesDataStoreFile(preferencesName) }
                val handler: P1.b_2 = corruptionHandler ?: N5.p(6, false)
                @Suppress("UNCHECKED_CAST")
                val initializers = listOf(P1.d_2(migrations as List<androidx.datastore.core.DataMigration<androidx.datastore.preferences.core.Preferences>>, null))
                val delegate = P1.H_2(Gf.p(produceFile, 5), T1.j_2.a, initializers, handler, scope)
                T1.d_2(delegate).also { store = it }
            }
        }
    }
}
