package defaults

/** Built new, with no arguments, by app.result.ServiceFactory for a type it does not know; the code calls no member of it. */
class DefaultHolder
