// Stands in for the Bitmovin player API ID3 text information frame (com.bitmovin.player.api.metadata.id3.TextInformationFrame).
package com.bitmovin.player.api.metadata.id3

import frames.Id3Frame

class TextInformationFrame(id: String, val description: String?, val value: String) : Id3Frame(id)
