package adevents

/** Built new, with no arguments, by app.result.ServiceFactory (type 5); the code calls no member of it. */
class AdEventConsumer
