package app.events

/** Where an action goes: it gets the action's input and its target. */
typealias ActionSource = (input: Any?, target: Any?) -> Any?
