/*
 * Hands out compiled statements for the SQL from createQuery, compiling one shared statement
 * lazily on first use. acquire claims it through the AtomicBoolean, or compiles an uncached one
 * while it is taken. release frees the claim.
 */
package androidx.room

import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.atomic.AtomicBoolean

public abstract class y_2(private val database: RoomDatabase) {
    private val lock: AtomicBoolean = AtomicBoolean(false)
    private val stmt: SupportSQLiteStatement by lazy {
        createNewStatement()
    }

    private fun createNewStatement(): SupportSQLiteStatement {
        val query = createQuery()
        return database.compileStatement(query)
    }

    public open fun acquire(): SupportSQLiteStatement {
        assertNotMainThread()
        return if (lock.compareAndSet(false, true)) {
            stmt
        } else {
            createNewStatement()
        }
    }

    public open fun assertNotMainThread() {
        database.assertNotMainThread()
    }

    public abstract fun createQuery(): String

    public open fun release(statement: SupportSQLiteStatement) {
        // Identity check: releasing an uncached statement leaves the shared one claimed.
        if (statement === stmt) {
            lock.set(false)
        }
    }
}
