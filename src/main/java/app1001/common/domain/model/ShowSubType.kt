package app1001.common.domain.model

import kotlinx.serialization.Serializable

/**
 * The kind of a show; stored and sent as its lower-case name ("series", "tv_show").
 */
@Serializable
enum class ShowSubType {
    SERIES,
    TV_SHOW,
    NONE;

    companion object {
        /** Any other text, the empty one included, gives NONE. */
        fun getSubtype(value: String): ShowSubType = entries.firstOrNull { it.name.equals(value, ignoreCase = true) } ?: NONE

        fun encodeSubtype(subtype: ShowSubType): String = subtype.name.lowercase()
    }
}
