package tracks

/** An item that has a rank; lower ranks come first. */
interface RankedItem {
    fun rank(): Int
}
