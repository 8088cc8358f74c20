package player.providers

/** Built new, with no arguments, by app.result.ServiceFactory (type 1); the code calls no member of it. */
class TimerHolder
