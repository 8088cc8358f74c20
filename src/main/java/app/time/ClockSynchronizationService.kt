package app.time

import app.lifecycle.Disposable

/** Keeps the player's clock in step with the server's; disposing stops it. */
interface ClockSynchronizationService : Disposable
