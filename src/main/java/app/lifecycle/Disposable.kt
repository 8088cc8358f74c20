package app.lifecycle

/**
 * A player service that holds listeners, jobs or resources until it is disposed.
 */
interface Disposable {
    fun dispose()
}
