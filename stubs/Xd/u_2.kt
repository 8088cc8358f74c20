// Stands in for the R8-renamed kotlin.text.StringsKt (replace, equals).
package Xd

object u_2 {
    @JvmStatic
    fun l0(text: String, oldValue: String, newValue: String, ignoreCase: Boolean): String = text.replace(oldValue, newValue, ignoreCase)

    @JvmStatic
    fun h0(text: String?, other: String?): Boolean = text.equals(other, ignoreCase = false)
}
