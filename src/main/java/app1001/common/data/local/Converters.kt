/*
 * Turns domain values into column strings and longs and back: lists and objects as
 * kotlinx.serialization Json text, and Calendar as epoch milliseconds. The streaming, genre and
 * premium pairs catch failures, and the genre and premium pairs log them via Timber. On failure
 * they write an empty string or decode to a fallback.
 */
package app1001.common.data.local

import app1001.common.domain.model.Genre
import app1001.common.domain.model.Image
import app1001.common.domain.model.StreamDetails
import app1001.common.domain.model.subscription.PremiumContentType
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import timber.log.Timber
import java.util.Calendar

@Serializable
object Converters {

    fun fromList(value: List<Image>): String {
        return Json.encodeToString(value)
    }

    /**
     * No try here, so malformed or empty input throws out to the caller, unlike the converters
     * below.
     */
    fun toList(value: String): List<Image> {
        return Json.decodeFromString<List<Image>>(value)
    }

    fun calendarToDatestamp(calendar: Calendar): Long {
        return calendar.timeInMillis
    }

    /**
     * Calendar.getInstance supplies the default time zone and locale; only the instant comes from
     * the stored milliseconds.
     */
    fun datestampToCalendar(value: Long): Calendar {
        val calendarDateTime = Calendar.getInstance()
        calendarDateTime.timeInMillis = value
        return calendarDateTime
    }

    fun fromStreamingDetails(value: StreamDetails?): String {
        return try {
            Json.encodeToString(value)
        } catch (exception: Exception) {
            ""
        }
    }

    /**
     * Any decoding failure, including the empty string fromStreamingDetails writes on error,
     * yields null; a null value round-trips through the JSON text null.
     */
    fun toStreamingDetails(value: String): StreamDetails? {
        return try {
            Json.decodeFromString<StreamDetails?>(value)
        } catch (exception: Exception) {
            null
        }
    }

    fun fromGenre(value: List<Genre?>?): String {
        return try {
            Json.encodeToString(value)
        } catch (exception: Exception) {
            Timber.d(exception)
            ""
        }
    }

    /**
     * Example: the JSON null that fromGenre writes for a null list cannot decode as List<Genre>,
     * so it is logged and an empty list is returned. Null itself is never returned.
     */
    fun toGenre(value: String): List<Genre>? {
        return try {
            Json.decodeFromString<List<Genre>>(value)
        } catch (exception: Exception) {
            Timber.d(exception)
            listOf()
        }
    }

    fun fromPremiumContentType(value: PremiumContentType): String {
        return try {
            Json.encodeToString(value)
        } catch (exception: Exception) {
            Timber.d(exception)
            ""
        }
    }

    fun toPremiumContentType(value: String): PremiumContentType {
        return try {
            Json.decodeFromString<PremiumContentType>(value)
        } catch (exception: Exception) {
            Timber.d(exception)
            PremiumContentType.free()
        }
    }
}
