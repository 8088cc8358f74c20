package components

/** Built new, with no arguments, by app.result.ServiceFactory (type 12); the code calls no member of it. */
class SharedHelper
