package app.buffer

/** Built new, with no arguments, by app.result.ServiceFactory (type 18); the code calls no member of it. */
class BufferPolicy
