package app.bytes

/** An immutable run of bytes, flat or a [Rope] of two runs. */
abstract class Bytes {
    /** Its length in bytes. */
    abstract fun size(): Int

    /** Whether its tree is no deeper than its length allows; a flat run always is. */
    open fun isBalanced(): Boolean = true
}
