// Stands in for media3's transport-stream package extractors (ts) under the names the app's code gives them; TsExtractor in the five-argument form the app's code calls.
package ts

typealias Ac3Extractor = androidx.media3.extractor.ts.Ac3Extractor
typealias Ac4Extractor = androidx.media3.extractor.ts.Ac4Extractor
typealias AdtsExtractor = androidx.media3.extractor.ts.AdtsExtractor
typealias PsExtractor = androidx.media3.extractor.ts.PsExtractor

/** A transport-stream extractor in [mode] with [flags], searching timestamps over the library's default span. */
fun TsExtractor(
    mode: Int,
    flags: Int,
    subtitleParserFactory: androidx.media3.extractor.text.SubtitleParser.Factory,
    timestampAdjuster: androidx.media3.common.util.TimestampAdjuster,
    payloadReaderFactory: androidx.media3.extractor.ts.TsPayloadReader.Factory,
): androidx.media3.extractor.Extractor = androidx.media3.extractor.ts.TsExtractor(
    mode, flags, subtitleParserFactory, timestampAdjuster, payloadReaderFactory, androidx.media3.extractor.ts.TsExtractor.DEFAULT_TIMESTAMP_SEARCH_BYTES,
)
