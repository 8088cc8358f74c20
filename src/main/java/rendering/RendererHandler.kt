package rendering

import app.playback.ActiveSourceResolver
import media.MediaFactory
import parsing.ParserFactory

/** Handles the renderers of the source [sourceId], with media from [mediaFactory] parsed by [parserFactory]. */
class RendererHandler(
    val sourceId: String,
    val sourceProvider: ActiveSourceResolver,
    val mediaFactory: MediaFactory,
    val parserFactory: ParserFactory,
)
