/*
 * Holds a shared function that maps each Genre to its name.
 */
package app.page

import app1001.common.domain.model.Genre

object GenreNameMapper {
    val NAME_MAPPER: (Genre) -> String = { item -> item.name }
}
