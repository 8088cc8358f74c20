package app.result

/** Built new, with no arguments, by app.result.ServiceFactory (type 0); the code calls no member of it. */
class ResultHandler
