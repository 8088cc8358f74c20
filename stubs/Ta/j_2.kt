// Stands in for the Facebook SDK's login logger statics under its R8 name (c: the executor it logs on).
package Ta

import java.util.concurrent.Executor
import java.util.concurrent.Executors

object j_2 {
    @JvmField val c: Executor = Executors.newSingleThreadExecutor()
}
