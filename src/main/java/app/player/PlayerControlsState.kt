package app.player

/** What the player's controls show beside their label: a count (for example of the episodes left). */
class PlayerControlsState(val count: Int = 0)
