// Stands in for an R8-merged lambda class: with id 5, a wrapper that calls the produce-file lambda of androidx.datastore.
package Gf

import java.io.File

class p(private val produceFile: () -> File, private val id: Int) : () -> File {
    override fun invoke(): File = produceFile()
}
