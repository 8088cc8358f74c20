package storage

import android.app.Application
import java.io.File

/** The application's own storage folders. */
class ContextStorage(val application: Application) {
    val filesDir: File get() = application.filesDir
    val cacheDir: File get() = application.cacheDir
}
