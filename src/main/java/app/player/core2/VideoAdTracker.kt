package app.player.core2

/** The player that tracks video ads: its ad callbacks and their progress. */
typealias VideoAdTracker = DelegatingPlayer
