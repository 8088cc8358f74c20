package util

/** The last field of a generated toString, for an Int or a String field. */
object CloudinaryUrls {
    @JvmStatic
    fun buildWithInt(builder: StringBuilder, value: Int, suffix: String): String = builder.append(value).append(suffix).toString()

    @JvmStatic
    fun buildWithChar(builder: StringBuilder, value: String?, suffix: Char): String = builder.append(value).append(suffix).toString()
}
