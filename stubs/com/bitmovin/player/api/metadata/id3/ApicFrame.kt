// Stands in for the Bitmovin player API ID3 attached-picture frame; a..e are the field names the app's code uses.
package com.bitmovin.player.api.metadata.id3

import frames.Id3Frame

class ApicFrame(
    @JvmField val b: String,
    @JvmField val c: String?,
    @JvmField val d: Int,
    @JvmField val e: ByteArray,
) : Id3Frame("APIC") {
    /** The frame id. */
    val a: String get() = id
}
