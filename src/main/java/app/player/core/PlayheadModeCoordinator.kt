package app.player.core

import app.lifecycle.Disposable

/** Keeps the playhead mode (live or on demand) in step with the active source. */
interface PlayheadModeCoordinator : Disposable
