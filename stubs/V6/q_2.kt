// Stands in for the Bitmovin analytics error data (message, stack trace lines, additional data as JSON) under its R8 name.
package V6

data class q_2(val msg: String? = null, val details: List<String>? = null, val additionalData: String? = null)
