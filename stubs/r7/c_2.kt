// Stands in for the Bitmovin error event (its code, message and data) under its R8 name.
package r7

interface c_2 {
    fun getCode(): Code

    fun getMessage(): String?

    fun getData(): Any?

    /** An error code with its number. */
    interface Code {
        val value: Int
    }
}
