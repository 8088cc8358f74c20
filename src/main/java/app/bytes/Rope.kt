package app.bytes

/** Two runs of bytes joined without copying: [left] then [right]. */
class Rope(val left: Bytes, val right: Bytes) : Bytes() {
    val totalLength: Int = left.size() + right.size()

    private val depth: Int = maxOf(depthOf(left), depthOf(right)) + 1

    override fun size(): Int = totalLength

    /** Balanced while the length reaches the minimum that [minLengthByDepth] gives its depth. */
    override fun isBalanced(): Boolean = depth < minLengthByDepth.size && totalLength >= minLengthByDepth[depth]

    companion object {
        /**
         * The least length of a balanced rope of each depth: the Fibonacci numbers from 1, 1,
         * up to Int.MAX_VALUE as the last bin's end.
         */
        @JvmField
        val minLengthByDepth: IntArray = buildList {
            var a = 1
            var b = 1
            while (b > 0) {
                add(a)
                val next = a + b
                a = b
                b = next
            }
            add(a)
            add(Int.MAX_VALUE)
        }.toIntArray()

        private fun depthOf(bytes: Bytes): Int = if (bytes is Rope) bytes.depth else 0
    }
}
