package parser

import androidx.media3.common.Format
import androidx.media3.extractor.text.SubtitleParser

/** A media3 subtitle parser factory under the member names the player's code calls. */
interface ParserFactory : SubtitleParser.Factory {
    fun behavior(format: Format): Int

    fun supports(format: Format): Boolean

    override fun getCueReplacementBehavior(format: Format): Int = behavior(format)

    override fun supportsFormat(format: Format): Boolean = supports(format)
}
