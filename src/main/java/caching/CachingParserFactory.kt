package caching

import androidx.media3.common.Format
import androidx.media3.extractor.text.DefaultSubtitleParserFactory
import parser.Parser
import parser.ParserFactory

/**
 * media3's default subtitle parser factory that remembers, for the last [capacity] MIME types,
 * whether a format is supported and how its cues replace each other.
 */
class CachingParserFactory(private val capacity: Int) : ParserFactory {
    private val factory = DefaultSubtitleParserFactory()

    private val answers = object : LinkedHashMap<String?, Pair<Boolean, Int>>(16, 0.75f, true) {
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String?, Pair<Boolean, Int>>?) = size > capacity
    }

    private fun answer(format: Format): Pair<Boolean, Int> = synchronized(answers) {
        answers.getOrPut(format.sampleMimeType) {
            val supported = factory.supportsFormat(format)
            supported to if (supported) factory.getCueReplacementBehavior(format) else 0
        }
    }

    override fun behavior(format: Format): Int = answer(format).second

    override fun supports(format: Format): Boolean = answer(format).first

    override fun create(format: Format): Parser = factory.create(format)
}
