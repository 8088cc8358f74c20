// Stands in for the Bitmovin player API ID3 URL link frame (com.bitmovin.player.api.metadata.id3.UrlLinkFrame).
package com.bitmovin.player.api.metadata.id3

import frames.Id3Frame

class UrlLinkFrame(id: String, val description: String?, val url: String) : Id3Frame(id)
