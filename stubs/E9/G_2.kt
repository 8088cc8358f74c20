// Stands in for an R8-merged lambda class: with these ids, the should-run check of androidx.datastore's SharedPreferencesMigration (always true).
package E9

class G_2(val arity: Int, val id: Int, val continuation: Any?)
