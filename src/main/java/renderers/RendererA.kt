package renderers

/** Built new, with no arguments, by app.result.ServiceFactory (type 25); the code calls no member of it. */
class RendererA
