// Stands in for media3's DefaultTsPayloadReaderFactory as the app's code builds it (flags, closed-caption formats, and the lowered call's default-argument mask).
package payload

import androidx.media3.common.Format
import androidx.media3.extractor.ts.DefaultTsPayloadReaderFactory

/** A payload reader factory with [flags] and [closedCaptionFormats]; [defaultMask] is the lowered call's mask of defaulted arguments, all given here. */
@Suppress("UNUSED_PARAMETER")
fun PayloadReaderFactory(flags: Int, closedCaptionFormats: List<Format>, defaultMask: Int): DefaultTsPayloadReaderFactory =
    DefaultTsPayloadReaderFactory(flags, closedCaptionFormats)
