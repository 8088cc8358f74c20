/*
 * Result2 variant carrying a reason string; it prints as Failure(reason=...).
 */
package app.result

data class ErrorResult(val reason: String) : Result2() {

    override fun toString(): String = "Failure(reason=$reason)"
}
