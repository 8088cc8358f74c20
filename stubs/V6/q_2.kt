// Stands in for the Bitmovin analytics error data under its R8 name: the message, the top of the stack trace and additional data.
package V6

data class q_2(val message: String? = null, val stacktrace: List<String>? = null, val additionalData: String? = null)
