package sources

/** Built new, with no arguments, by app.result.ServiceFactory (type 17, for the AdsLoader it builds); the code calls no member of it. */
class SourceFactory
