// Stands in for the R8-renamed produce-file lambda of androidx.datastore (dataStoreFile in the app's files).
package R1

import android.content.Context
import androidx.datastore.dataStoreFile
import java.io.File

class a_2(private val context: Context, private val index: Int) : () -> File {
    override fun invoke(): File = context.dataStoreFile("store_$index.pb")
}
