package storage

import java.io.File

/** The store of a download's data, kept in [file] with the given settings. */
class OfflineStore(val settings: Any?, val file: File) {
    companion object {
        fun create(settings: Any?, file: File): OfflineStore = OfflineStore(settings, file)
    }
}
