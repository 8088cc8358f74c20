// Stands in for an R8-merged holder of a releasable player resource (unidentified): the resource it holds.
package player

class ResourceHolder(@JvmField val resource: Resource) {
    /** A resource that is released once done with. */
    fun interface Resource {
        fun release()
    }
}
