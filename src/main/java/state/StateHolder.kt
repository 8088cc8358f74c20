package state

/** Built new, with no arguments, by app.result.ServiceFactory (type 15); the code calls no member of it. */
class StateHolder
