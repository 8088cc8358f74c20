package logging

import logs.DefaultLogger

/** Where code outside the DI graph finds the app's logger. */
object LogManager {
    private val logger = DefaultLogger()

    @JvmStatic
    fun logger(): Any = logger
}
