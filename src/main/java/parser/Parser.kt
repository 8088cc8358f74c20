package parser

/** A subtitle parser of media3, under the name the player's code uses. */
typealias Parser = androidx.media3.extractor.text.SubtitleParser
