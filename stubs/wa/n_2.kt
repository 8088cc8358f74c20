// Stands in for the Facebook SDK's FacebookSdk statics under its R8 name: c the executor, b() the application id (none is set up here), b the SDK's lock.
package wa

import java.util.concurrent.Executor
import java.util.concurrent.Executors

object n_2 {
    private val executor = Executors.newSingleThreadExecutor()

    @JvmStatic fun c(): Executor = executor

    @JvmStatic fun b(): String = ""

    @JvmField val b = Any()
}
