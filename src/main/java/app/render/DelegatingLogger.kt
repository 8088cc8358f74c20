/*
 * Forwards log calls to an optional delegate Logger, and every call does nothing when the delegate
 * is null. Building an instance also stores it as EventCounter's logger, so the most recently
 * built instance is the one EventCounter uses. The lazy variants check the delegate's level before
 * invoking the message callback, so the message text is only built when it will be logged.
 */
package app.render

import callback.Callback2
import app.logging.LogLevel
import app.logging.Logger

/**
 * Logs messages to a delegate.
 * Does nothing when no delegate is set.
 *
 * @param delegate a logger target.
 */
class DelegatingLogger(@JvmField val delegate: Logger?) : Logger {
    init {
        EventCounter.logger = this
    }

    override fun debug(message: String) = this.delegate?.debug(message) ?: Unit

    override fun error(message: String) = this.delegate?.error(message) ?: Unit

    override fun info(message: String) = this.delegate?.info(message) ?: Unit

    override fun warn(message: String) = this.delegate?.warn(message) ?: Unit

    override val level: LogLevel get() = this.delegate?.level ?: LogLevel.INFO

    /**
     * A level is enabled when the delegate's own level compares at or below the requested level.
     * With no delegate this is always false, even though level then reports INFO.
     */
    fun isEnabled(level: LogLevel) = this.delegate?.let { it.level.compareTo(level) <= 0 } ?: false

    /**
     * The callback's result is cast to String, so the callback has to return one.
     */
    fun debugLazy(lazyMessage: Callback2) {
        if (this.delegate != null && isEnabled(LogLevel.DEBUG)) {
            this.debug(lazyMessage.invoke() as String)
        }
    }

    fun infoLazy(lazyMessage: Callback2) {
        if (this.delegate != null && isEnabled(LogLevel.INFO)) {
            this.info(lazyMessage.invoke() as String)
        }
    }

    fun warnLazy(lazyMessage: Callback2) {
        if (this.delegate != null && isEnabled(LogLevel.WARN)) {
            this.warn(lazyMessage.invoke() as String)
        }
    }

    fun errorLazy(lazyMessage: Callback2) {
        if (this.delegate != null && isEnabled(LogLevel.ERROR)) {
            this.error(lazyMessage.invoke() as String)
        }
    }

    fun errorWithThrowable(
        e: Throwable,
        lazyMessage: Callback2,
    ) {
        // The message and the stack trace are sent as two separate error calls.
        if (this.delegate != null && isEnabled(LogLevel.ERROR)) {
            this.error(lazyMessage.invoke() as String)
            this.error(e.stackTraceToString())
        }
    }

    /** The lazy forms the storage calls: the message is built only when its level is enabled. */
    fun verbose(message: () -> String) {
        if (this.delegate != null && isEnabled(LogLevel.DEBUG)) this.debug(message())
    }

    fun debug(message: () -> String) {
        if (this.delegate != null && isEnabled(LogLevel.DEBUG)) this.debug(message())
    }

    fun error(message: () -> String) {
        if (this.delegate != null && isEnabled(LogLevel.ERROR)) this.error(message())
    }
}
