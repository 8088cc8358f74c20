package subscription2

/** The emitter of a player part's internal events; it is the player's event bus. */
typealias EventListenerRegistry = EventEmitter
