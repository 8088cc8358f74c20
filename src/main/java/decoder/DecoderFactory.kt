package decoder

import androidx.media3.common.Format
import parser.Parser

/** Makes the parser that decodes a subtitle format. */
interface DecoderFactory {
    fun create(format: Format): Parser
}
