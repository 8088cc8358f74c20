package interaction

/** Holds the callback a screen's actions send their events to. */
class InteractorHolder(val callback: Function<*>)
