package features

/** Built new, with no arguments, by app.result.ServiceFactory (type 14); the code calls no member of it. */
class FeatureHolder
