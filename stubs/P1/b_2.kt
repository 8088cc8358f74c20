// Stands in for datastore-core's internal CorruptionHandler under its R8 name (handleCorruption as i): what a store writes in place of a corrupt file.
package P1

interface b_2 {
    fun i(error: a_2): Any?
}
