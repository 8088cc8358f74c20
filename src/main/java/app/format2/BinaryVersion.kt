/*
 * Holds a version made of integer parts: the first three become major, minor and patch, with -1
 * for any that are absent, and the rest become extra. Subclasses supply the numbers. isAtLeast
 * compares against a three-part threshold, equals and hashCode use the four derived fields, and
 * toString renders the raw numbers.
 */
package app.format2

public abstract class BinaryVersion(vararg numbers: Int) {

    @JvmField
    public val numbers: IntArray = numbers
    public val major: Int = numbers.getOrElse(0) { -1 }
    public val minor: Int = numbers.getOrElse(1) { -1 }
    public val patch: Int = numbers.getOrElse(2) { -1 }
    /**
     * Only parts after the third go to extra, so (1, 4, 2, 7) gives extra [7] and three or fewer
     * parts give an empty list; more than 1024 parts make require throw IllegalArgumentException.
     */
    public val extra: List<Int> = if (numbers.size > 3) {

        require(numbers.size <= 1024) {
            "BinaryVersion with length more than $MAX_LENGTH are not supported. Provided length ${numbers.size}."
        }
        numbers.drop(3)
    } else {
        emptyList<Int>()
    }

    /**
     * Returns true if this version is equal to or greater than the given major, minor and patch values
     */
    public fun isAtLeast(script: Int, v: Int, variation: Int): Boolean {

        // Parts are compared in order and the first unequal one decides, so 2.0.0 checked against
        // (1, 9, 9) returns true here; patch is reached only when major and minor both match.
        if (major > script) return true
        if (major < script) return false
        // major once equal

        if (minor > v) return true
        if (minor < v) return false
        // minor once equal

        if (patch >= variation) return true
        return false

    }

    final override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Because the exact class must match, two different subclasses holding the same numbers
        // are never equal.
        if (other == null || javaClass != other.javaClass) return false
        other as BinaryVersion
        return major == other.major && (minor == other.minor && (patch == other.patch && this.extra == other.extra))
    }

    final override fun hashCode(): Int {
        var result = major
        result += 31 * result + minor
        result += 31 * result + patch
        result += 31 * result + this.extra.hashCode()
        return result
    }

    final override fun toString(): String {
        val list = ArrayList<Int>()
        // Collect the leading parts until the first missing (-1) one
        for (number in numbers) {
            // Output stops at the first -1, so (1, -1, 3) prints as "1".
            if (number == -1) break
            list.add(number)
        }

        return if (list.isEmpty()) "unknown" else list.joinToString(".")

    }
}

private const val MAX_LENGTH: Int = 1024
