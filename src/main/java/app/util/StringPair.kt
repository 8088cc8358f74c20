/*
 * Holds two nullable strings whose equality, hash and text depend on kind. kind 3 compares and
 * hashes by value, kinds 0 and 3 format their own text, and every other case falls back to
 * Object's identity behaviour.
 */
package app.util

class StringPair(@JvmField val kind: Int) {
    @JvmField
    var first: String? = null
    @JvmField
    var second: String? = null
    /**
     * This constructor fixes kind at 4, so such pairs use identity equality and the default
     * toString.
     */
    constructor(first: String?, second: String) : this(4) {
        this.first = first
        this.second = second
    }
    constructor(first: String?, second: String?, kind: Int) : this(kind) {
        this.first = first
        this.second = second
    }

    override fun equals(other: Any?): Boolean {
        var isEqual = false
        when (kind) {
            3 -> if (other is StringPair) {
                isEqual = other.first == first && other.second == second
            }

            else -> return super.equals(other)
        }

        return isEqual
    }

    override fun hashCode(): Int {
        when (kind) {
            // xor makes swapped pairs hash alike, for example (a, b) and (b, a).
            3 -> return (first?.hashCode() ?: 0) xor (second?.hashCode() ?: 0)
            else -> return super.hashCode()
        }
    }

    override fun toString() =
        when (kind) {
            0 -> "$first, $second"
            3 -> "Pair{$first $second}"
            else -> super.toString()
        }
}
