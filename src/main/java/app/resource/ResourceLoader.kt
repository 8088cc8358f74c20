package app.resource

import com.google.firebase.perf.network.FirebasePerfUrlConnection

import java.io.InputStream
import java.net.URLConnection

/**
 * Returns null when the resource is missing; only the class-loader branch bypasses URL caching,
 * the system-loader fallback opens without it.
 */
object ResourceLoader {
    fun openResource(path: String): InputStream? {
        // Use this class's loader and fall back to the system class loader
        // when there is none.
        val classLoader = ResourceLoader::class.java.classLoader
        if (classLoader == null) {
            return ClassLoader.getSystemResourceAsStream(path)
        } else {
            val resource = classLoader.getResource(path) ?: return null
            // Open through a URL connection so that caching can be disabled.
            val urlConnection = FirebasePerfUrlConnection.instrument(resource.openConnection()) as URLConnection
            urlConnection.useCaches = false
            return urlConnection.inputStream
        }
    }
}
