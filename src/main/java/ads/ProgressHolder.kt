package ads

/**
 * Orders scheduled ads by the time they are due at, for the content duration in [value]; ads
 * whose time cannot be known yet come last.
 */
class ProgressHolder : Comparator<AdInstance> {
    var value: Double = -1.0

    override fun compare(first: AdInstance, second: AdInstance): Int {
        val duration = value.takeIf { it >= 0 }
        return compareValues(first.resolveStartTime(duration) ?: Double.MAX_VALUE, second.resolveStartTime(duration) ?: Double.MAX_VALUE)
    }
}
