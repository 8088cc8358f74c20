/*
 * Checks the JSON rules of two analytics data classes under the default Json instance.
 * FeatureConfigContainer must carry an errorDetails key, though its value may be null.
 * LegacyErrorData must carry msg, while details may be left out. Each test decodes literal JSON
 * and compares the result with values built directly.
 */
package app.analytics.dtos

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class AnalyticsDtosTest {

    @Test
    fun featureConfigDecodesAndRoundTrips() {
        val config = Json.decodeFromString(FeatureConfigContainer.serializer(), """{"errorDetails":{"enabled":true,"numberOfHttpRequests":5}}""")
        assertEquals(ErrorDetailsConfig(true, 5), config.errorDetails)
        // An explicit null is accepted and stays null. A missing key is rejected by the next test.
        assertNull(Json.decodeFromString(FeatureConfigContainer.serializer(), """{"errorDetails":null}""").errorDetails)
        // Encoding writes the null key out rather than dropping it, so the output decodes again
        // under the rule above.
        assertEquals("""{"errorDetails":null}""", Json.encodeToString(FeatureConfigContainer.serializer(), FeatureConfigContainer(null)))
    }

    @Test(expected = MissingFieldException::class)
    fun featureConfigNeedsErrorDetails() {
        Json.decodeFromString(FeatureConfigContainer.serializer(), "{}")
    }

    @Test
    fun legacyErrorDataDefaultsItsDetails() {
        // With no details key the result equals the one-argument constructor, so details has a
        // default.
        assertEquals(LegacyErrorData("boom"), Json.decodeFromString(LegacyErrorData.serializer(), """{"msg":"boom"}"""))
        assertEquals(LegacyErrorData("boom", listOf("a")), Json.decodeFromString(LegacyErrorData.serializer(), """{"msg":"boom","details":["a"]}"""))
    }

    @Test(expected = MissingFieldException::class)
    fun legacyErrorDataNeedsAMessage() {
        Json.decodeFromString(LegacyErrorData.serializer(), """{"details":[]}""")
    }
}
