package app.serializer

import app.lifecycle.Disposable

/** Saves a session's sources so that it can be restored. */
interface SessionSerializer : Disposable
