package providers

/** Built new, with no arguments, by app.result.ServiceFactory (type 22); the code calls no member of it. */
class ProviderA
