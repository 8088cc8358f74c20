// Stands in for R8's "ud.f_2" (kotlin-reflect's internal Name): b its text, f makes one, g whether a text is a valid identifier.
package ud

class f_2(private val name: String) {
    fun b(): String = name

    override fun equals(other: Any?): Boolean = other is f_2 && other.name == name

    override fun hashCode(): Int = name.hashCode()

    override fun toString(): String = name

    companion object {
        @JvmStatic
        fun f(name: String): f_2 = f_2(name)

        @JvmStatic
        fun g(name: String): Boolean = name.isNotEmpty() && !name.startsWith("<") && name.none { it == '.' || it == '/' || it == '\\' }
    }
}
