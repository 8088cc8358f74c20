// Stands in for the Bitmovin player API ID3 binary frame (com.bitmovin.player.api.metadata.id3.BinaryFrame).
package com.bitmovin.player.api.metadata.id3

import frames.Id3Frame

class BinaryFrame(id: String, val data: ByteArray) : Id3Frame(id)
