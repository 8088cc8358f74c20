package buffer

/** Keeps the player's buffer within the limits its configuration sets. */
interface BufferGuard
