package tracks

/** A media track as the player lists it: its ID, language and label. */
data class BitmovinTrack(@JvmField val id: String, @JvmField val language: String?, @JvmField val label: String?)
