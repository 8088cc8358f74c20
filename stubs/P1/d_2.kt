// Stands in for the R8-renamed DataMigrationInitializer task of androidx.datastore.core (runs the migrations on first read).
package P1

import androidx.datastore.core.DataMigration

class d_2<T>(val migrations: List<DataMigration<T>>, val continuation: Any?)
