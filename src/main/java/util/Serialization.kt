package util

import kotlinx.serialization.json.Json

/**
 * The JSON format server answers are read with; keys the app does not know are skipped.
 */
object Serialization {
    val json = Json { ignoreUnknownKeys = true }
}
