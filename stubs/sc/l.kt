// Stands in for kotlin.NotImplementedError's constructor under its R8 name.
package sc

@Suppress("UNUSED_PARAMETER")
fun l(message: String, mask: Int): NotImplementedError = NotImplementedError(message)
