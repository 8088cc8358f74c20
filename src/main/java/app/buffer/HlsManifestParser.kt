package app.buffer

/** Reads the attribute lists of playlist tags. */
class HlsManifestParser {
    /** "RESOLUTION=320x180,URI=\"a,b.jpg\"" gives RESOLUTION to 320x180 and URI to a,b.jpg. */
    fun parseAttributes(text: String): Map<String, String> =
        ATTRIBUTE.findAll(text).associate { match ->
            match.groupValues[1] to match.groupValues[2].removeSurrounding("\"")
        }

    private companion object {
        val ATTRIBUTE = Regex("([A-Z0-9-]+)=(\"[^\"]*\"|[^,]*)")
    }
}
