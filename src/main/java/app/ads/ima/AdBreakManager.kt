package app.ads.ima

/** Built new, with no arguments, by app.result.ServiceFactory (type 4); the code calls no member of it. */
class AdBreakManager
