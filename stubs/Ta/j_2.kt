// Stands in for the Facebook SDK's executor holder under its R8 name.
package Ta

import java.util.concurrent.Executor

object j_2 {
    @JvmField val c: Executor = Executor { it.run() }
}
