// Stands in for the R8-renamed key filter of androidx.datastore's SharedPreferencesMigration (the keys to migrate).
package S1

class j_2(val keys: Set<String>, val continuation: Any?)
