/*
 * Tallies diff-tree node keys, recursing through children, only while the logger has DEBUG
 * enabled; a first sighting adds a new counter and later sightings increment it.
 */
package app.render

import app.logging.LogLevel

object EventCounter {
    var maxEvents = 0
    var batchSize = 0
    var samplingRate = 0f
    var logger: DelegatingLogger? = null
    val counts: LinkedHashMap<String, KeyCounter> = LinkedHashMap()

    fun countEvents(node: DiffNode) {
        if (logger?.isEnabled(LogLevel.DEBUG) == true) {
            val key = node.key

            if (counts.containsKey(key)) {
                val c = counts[key]!!
                c.count++
            } else {
                counts[key] = KeyCounter(key)
            }
            for (child in node.children) {
                countEvents(child)
            }
        }
    }
}
