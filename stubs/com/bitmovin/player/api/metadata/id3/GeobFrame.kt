// Stands in for the Bitmovin player API ID3 general encapsulated object frame (com.bitmovin.player.api.metadata.id3.GeobFrame).
package com.bitmovin.player.api.metadata.id3

import frames.Id3Frame

class GeobFrame(val mimeType: String, val filename: String, val description: String, val data: ByteArray) : Id3Frame("GEOB")
