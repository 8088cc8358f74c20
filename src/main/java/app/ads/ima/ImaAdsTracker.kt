package app.ads.ima

/** Built new, with no arguments, by app.result.ServiceFactory (type 3); the code calls no member of it. */
class ImaAdsTracker
