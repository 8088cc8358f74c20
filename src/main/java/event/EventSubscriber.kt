package event

/** Receives the player's events. */
interface EventSubscriber
