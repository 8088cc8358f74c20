package headers

/** Where a body's headers are read from. */
interface HeaderSource {
    /** The value of the header [name], null when the body has none. */
    fun header(name: String): String?
}
