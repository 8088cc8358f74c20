// Stands in for media3's SubtitleParser.Factory.UNSUPPORTED (the parser factory an extractor gets when subtitles are not parsed during extraction) under the name the app's code gives it.
package subtitle

import androidx.media3.extractor.text.SubtitleParser

object SubtitleDefaults {
    @JvmField val parserFactory: SubtitleParser.Factory = SubtitleParser.Factory.UNSUPPORTED
}
