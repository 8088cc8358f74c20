/*
 * Decodes a JSON configuration that sets only three fields. It checks that the result equals
 * ApplicationConfiguration.EMPTY with just those fields changed, so every omitted field keeps the
 * value EMPTY has.
 */
package app1001.common.domain.model.cms

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

class ApplicationConfigurationTest {

    @Test
    fun aPartialConfigurationKeepsTheDefaultsOfWhatItLeavesOut() {
        val config = Json.decodeFromString<ApplicationConfiguration>(
            """{"availableLocales":[{"code":"ar","name":"Arabic"}],"colorPalette":{"primary":-1},"skipIntroDisplayInterval":5}""",
        )
        assertEquals(ApplicationConfiguration.EMPTY.copy(
            availableLocales = listOf(LocaleData("ar", "Arabic")),
            colorPalette = mapOf("primary" to -1),
            skipIntroDisplayInterval = 5,
        ), config)
    }
}
