package app.logging

/**
 * How much a logger lets through, from the most (DEBUG) to the least (ERROR); a logger prints a
 * message whose level is at or above its own.
 */
enum class LogLevel {
    DEBUG,
    INFO,
    WARN,
    ERROR,
}
