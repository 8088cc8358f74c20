// Stands in for kotlin.text.Regex's split (limit first) under the name the session replay code uses.
package text

class PatternSplitter(pattern: String) {
    private val regex = Regex(pattern)

    fun split(limit: Int, input: CharSequence): List<String> = regex.split(input, limit)
}
