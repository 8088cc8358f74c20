package app.loading

import app.lifecycle.Disposable

/** Applies the buffer settings to the sources as they load. */
interface SourceLoader : Disposable
