package app.deficiency

import subscription2.ErrorEmitter

/** Where the player's errors and warnings go: its event emitter. */
class DeficiencyService(val eventEmitter: ErrorEmitter)
