package model.id3

import frames.Id3Frame

/**
 * An ID3 general encapsulated object: a file of any type carried in the stream.
 */
class GeobFrame(
    val mimeType: String,
    val filename: String,
    val description: String,
    val data: ByteArray,
) : Id3Frame("GEOB")
