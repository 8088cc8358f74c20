// Stands in for the player SDK's copy of media3's DefaultDrmSession.ReferenceCountListener (media3's is nested in a package-private class), under the name the app's code gives it.
package app.wrapper

/** Hears a DRM session's reference count change. */
interface ResponseHolder
