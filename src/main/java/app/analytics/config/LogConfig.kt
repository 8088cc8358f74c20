package app.analytics.config

import app.logging.LogLevel

/**
 * The level the analytics code logs at; debug lines are written only when it is DEBUG.
 */
object LogConfig {
    @JvmStatic
    var level: LogLevel = LogLevel.INFO
}
