package parsing

/** Makes the parsers of a source's media. */
interface ParserFactory
