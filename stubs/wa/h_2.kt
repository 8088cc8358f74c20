// Stands in for the Facebook SDK's FacebookException under its R8 name.
package wa

open class h_2(message: String?) : RuntimeException(message)
