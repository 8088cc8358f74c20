package paths

/** Route patterns kept as lists: a destination's patterns are the given ones plus its own. */
object PathBuilder {
    @JvmStatic
    fun build(pattern: String, patterns: List<String>): ArrayList<String> = ArrayList(patterns).apply { add(pattern) }
}
