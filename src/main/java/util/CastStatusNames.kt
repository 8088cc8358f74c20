package util

/**
 * The name of a Cast status code, for logs; a code without a name is given as its number.
 */
fun Int.reasonName(): String = when (this) {
    0 -> "SUCCESS"
    7 -> "NETWORK_ERROR"
    8 -> "INTERNAL_ERROR"
    14 -> "INTERRUPTED"
    15 -> "TIMEOUT"
    else -> "UNKNOWN($this)"
}
