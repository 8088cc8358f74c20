/*
 * Holds a layout direction and a string map; EMPTY is left-to-right with no strings.
 */
package app1001.common.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class Localization(
    val layoutDirection: Directionality,
    val strings: Map<String, String>,
) {
    companion object {
        val EMPTY = Localization(
            layoutDirection = Directionality.LTR,
            strings = emptyMap(),
        )
    }
}
