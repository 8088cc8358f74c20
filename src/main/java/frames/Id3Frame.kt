package frames

/**
 * An ID3 metadata frame, known by its four-letter frame id (for example "APIC" or "CHAP").
 */
abstract class Id3Frame(@JvmField val id: String)
