package store

/** Processes the actions [actionSource] gives with [actionHandler]. */
class ActionProcessor(val actionSource: ActionSource, val actionHandler: ActionHandler)
