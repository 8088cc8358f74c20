package app.files

import java.io.File

/** Where the image disk cache lives, under the app's files folder. */
fun cacheDirectory(filesDir: File): File = File(filesDir, "image_cache")
