// Stands in for kotlin's String.equals(other, ignoreCase), called as "app.strings.StringSearch".
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.strings

internal object StringSearch {
    fun matches(first: String, second: String, ignoreCase: Boolean): Boolean = first.equals(second, ignoreCase)
}
