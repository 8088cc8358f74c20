package app.buffer

/** The player's buffer API: how far ahead media is buffered. */
interface BufferApi
