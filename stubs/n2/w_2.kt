// Stands in for media3's MediaLibraryInfo (its registered modules) under its R8 name.
package n2

import androidx.media3.common.MediaLibraryInfo

object w_2 {
    /** The registered modules. */
    val a: Set<String> get() = MediaLibraryInfo.registeredModules().split(", ").filter { it.isNotEmpty() }.toSet()

    /** The registered modules, as one line. */
    val b: String get() = MediaLibraryInfo.registeredModules()
}
