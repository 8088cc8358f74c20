// Stands in for the R8-renamed coil.util.DebugLogger, whose level the app sets as field a.
package La

import coil.util.DebugLogger
import coil.util.Logger

class C_2 : Logger {
    private val logger = DebugLogger()

    var a: Int
        get() = logger.level
        set(value) {
            logger.level = value
        }

    override var level: Int
        get() = logger.level
        set(value) {
            logger.level = value
        }

    override fun log(tag: String, priority: Int, message: String?, throwable: Throwable?) =
        logger.log(tag, priority, message, throwable)
}
