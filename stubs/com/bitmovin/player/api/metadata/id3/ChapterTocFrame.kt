// Stands in for the Bitmovin player API ID3 chapter table-of-contents frame (com.bitmovin.player.api.metadata.id3.ChapterTocFrame).
package com.bitmovin.player.api.metadata.id3

import frames.Id3Frame

class ChapterTocFrame(
    val elementId: String,
    val isRoot: Boolean,
    val isOrdered: Boolean,
    val children: Array<String>,
    val subFrames: Array<Id3Frame>,
) : Id3Frame("CTOC")
