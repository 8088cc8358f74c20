// Stands in for the Bitmovin player API ID3 chapter frame (com.bitmovin.player.api.metadata.id3.ChapterFrame).
package com.bitmovin.player.api.metadata.id3

import frames.Id3Frame

class ChapterFrame(
    val chapterId: String,
    val startTimeMs: Int,
    val endTimeMs: Int,
    val startOffset: Long,
    val endOffset: Long,
    val subFrames: Array<Id3Frame>,
) : Id3Frame("CHAP")
