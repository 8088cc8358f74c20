package app.nagra

import app.lifecycle.Disposable

/** Preloads DRM licences for the Nagra Connect service; disposing stops it. */
interface NagraConnectPreloadingService : Disposable
