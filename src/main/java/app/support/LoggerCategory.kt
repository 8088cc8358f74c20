package app.support

/** The categories of log output. */
enum class LoggerCategory {
    DEFAULT,
}
