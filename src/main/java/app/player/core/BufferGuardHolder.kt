package app.player.core

import buffer.BufferGuard

/**
 * Holds one BufferGuard whose reference cannot be reassigned.
 */
class BufferGuardHolder(
    val bufferGuard: BufferGuard,
)
