package urls

/** The last field of a generated toString, for a Long field. */
object CloudinaryUrls {
    @JvmStatic
    fun appendLong(value: Long, suffix: String, builder: StringBuilder): String = builder.append(value).append(suffix).toString()
}
