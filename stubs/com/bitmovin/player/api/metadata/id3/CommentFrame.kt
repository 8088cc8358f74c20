// Stands in for the Bitmovin player API ID3 comment frame (com.bitmovin.player.api.metadata.id3.CommentFrame).
package com.bitmovin.player.api.metadata.id3

import frames.Id3Frame

class CommentFrame(val language: String, val description: String, val text: String) : Id3Frame("COMM")
