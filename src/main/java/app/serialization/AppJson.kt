package app.serialization

import kotlinx.serialization.json.Json

/**
 * The Json that API response parsers decode nested elements with; keys the app does not know
 * are skipped.
 */
val appJson: Json = Json {
    ignoreUnknownKeys = true
}
