package media.source

/** Built new, with no arguments, by app.result.ServiceFactory (type 2); the code calls no member of it. */
class AdPlaybackMediator
