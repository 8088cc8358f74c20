package app.logging

/**
 * A sink for log messages at four levels; [level] is the lowest level it lets through.
 */
interface Logger {
    val level: LogLevel

    fun debug(message: String)

    fun info(message: String)

    fun warn(message: String)

    fun error(message: String)
}
