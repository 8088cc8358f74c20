/*
 * Serves as both a parser factory and a decoder factory by forwarding every behavior, create and
 * supports query for a format to one CachingParserFactory built with 20.
 */
package app.format

import androidx.media3.common.a_2
import caching.CachingParserFactory
import decoder.DecoderFactory
import parser.Parser
import parser.ParserFactory

// Every type value builds the same cache.
class FormatSupportCache(type: Int) : ParserFactory, DecoderFactory {

    val cache: CachingParserFactory = CachingParserFactory(20)

    override fun behavior(p0: a_2): Int = cache.behavior(p0)

    override fun create(p0: a_2): Parser = cache.create(p0)

    override fun supports(p0: a_2): Boolean = cache.supports(p0)
}
