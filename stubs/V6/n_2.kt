// Stands in for the Bitmovin analytics error response under its R8 name: code, message, error data and the legacy form of it.
package V6

data class n_2(val code: Int, val message: String?, val errorData: q_2, val legacyErrorData: Any?)
