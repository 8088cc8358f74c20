// Stands in for androidx.collection's SimpleArrayMap under its R8 name.
package s

typealias f_2 = androidx.collection.SimpleArrayMap<Any?, Any?>
