// Stands in for the Bitmovin player API ID3 private frame (com.bitmovin.player.api.metadata.id3.PrivFrame).
package com.bitmovin.player.api.metadata.id3

import frames.Id3Frame

class PrivFrame(val owner: String, val privateData: ByteArray) : Id3Frame("PRIV")
