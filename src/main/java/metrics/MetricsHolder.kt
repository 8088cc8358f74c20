package metrics

/** Built new, with no arguments, by app.result.ServiceFactory (type 21); the code calls no member of it. */
class MetricsHolder
