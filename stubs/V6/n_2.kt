// Stands in for the Bitmovin analytics error response (code, message, error data, legacy error data) under its R8 name.
package V6

data class n_2(val code: Int, val message: String?, val errorData: q_2, val legacyErrorData: K_2?)
