package util

/** The string and hash steps the generated equals, hashCode and toString of value classes share. */
object Util {
    /** One step of a generated hashCode: adds a Boolean field's hash, then multiplies. */
    @JvmStatic
    fun mixHash(hash: Int, multiplier: Int, value: Boolean): Int = (hash + value.hashCode()) * multiplier

    /** The last field of a generated toString: the value, then the closing text. */
    @JvmStatic
    fun appendWithSuffix(builder: StringBuilder, value: Boolean, suffix: String): String = builder.append(value).append(suffix).toString()
}
