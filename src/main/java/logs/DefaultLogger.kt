package logs

import timber.log.Timber

/** Writes log messages to the app's log. */
class DefaultLogger {
    fun log(message: Any) {
        Timber.d("%s", message)
    }
}
