// Stands in for the Bitmovin player API licence-request hook (com.bitmovin.player.api.drm.PrepareMessageCallback).
package com.bitmovin.player.api.drm

fun interface PrepareMessageCallback {
    fun prepareMessage(keyMessage: ByteArray): ByteArray
}
