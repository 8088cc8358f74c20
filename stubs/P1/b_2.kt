// Stands in for DataStore's CorruptionHandler (androidx.datastore.core, internal to the library) under its R8 name: i handles the corruption.
package P1

interface b_2 {
    fun i(error: a_2): Any?
}
