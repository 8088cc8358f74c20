/*
 * Result2 variant carrying a failure reason, with data-class equality on it.
 */
package app.result

data class Failure(val reason: String) : Result2()
