package hls

import android.net.Uri
import app.buffer.Resolution

/** Pieces of playlist lines. */
internal object ManifestText {
    /** The text after the tag name: "#EXTINF:2.0" gives "2.0"; a tag without value gives "". */
    fun tagValue(line: String): String = line.substringAfter(':', "")

    /** "320x180" gives 320 by 180. */
    fun resolution(value: String): Resolution {
        val (width, height) = value.trim().lowercase().split('x').map { it.trim().toInt() }
        return Resolution(width, height)
    }

    /** "5x4" gives ["5", "4"]; "3" gives ["3"]. */
    fun splitList(value: String): List<String> = value.trim().lowercase().split('x').map { it.trim() }
}

/** A playlist tag lacks an attribute that it needs. */
internal class MissingTagException(attribute: String) :
    IllegalArgumentException("The tiles tag has no $attribute attribute.")

/**
 * Orders image streams by how close their resolution comes to the preferred one, the nearest
 * first (by pixel count).
 */
internal class ResolutionOrder(private val preferred: Resolution) : Comparator<ImageStreamInfo> {
    override fun compare(first: ImageStreamInfo, second: ImageStreamInfo): Int =
        distance(first.resolution).compareTo(distance(second.resolution))

    private fun distance(resolution: Resolution): Long =
        kotlin.math.abs(resolution.width.toLong() * resolution.height - preferred.width.toLong() * preferred.height)
}

/** This URI resolved against [base] when relative. */
internal fun Uri.toAbsolute(base: Uri): Uri =
    if (isAbsolute) this else Uri.parse(java.net.URI(base.toString()).resolve(toString()).toString())

/** The folder of this URI, with a trailing slash. */
internal val Uri.directory: Uri
    get() = Uri.parse(toString().substringBefore('?').substringBeforeLast('/') + "/")
