package decoding

import app.playback.ActiveSourceResolver
import media.MediaFactory
import parsing.ParserFactory

/** Handles the decoders of the source [sourceId], with media from [mediaFactory] parsed by [parserFactory]. */
class DecoderHandler(
    val sourceId: String,
    val sourceProvider: ActiveSourceResolver,
    val mediaFactory: MediaFactory,
    val parserFactory: ParserFactory,
)
