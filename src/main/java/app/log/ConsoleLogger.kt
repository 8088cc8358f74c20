/*
 * Writes log messages to standard output, filtered by a fixed minimum level.
 */
package app.log

import app.logging.LogLevel
import app.logging.Logger

object ConsoleLogger : Logger {
    override val level: LogLevel = LogLevel.INFO

    override fun info(message: String) {
        log(LogLevel.INFO, message)
    }

    override fun error(message: String) {
        log(LogLevel.ERROR, message)
    }

    override fun debug(message: String) {
        log(LogLevel.DEBUG, message)
    }

    override fun warn(message: String) {
        log(LogLevel.WARN, message)
    }

    fun log(
        level: LogLevel,
        message: String
    ) {
        // A message prints only when its level compares at or above INFO under LogLevel's
        // ordering.
        if (this.level <= level) {
            println(message)
        }
    }
}
