// Stands in for the Bitmovin analytics legacy error data (message, stack trace lines) under its R8 name.
package V6

data class K_2(val msg: String?, val details: List<String>?)
