/*
 * Checks that InterstitialAssetList decodes from JSON with the upper-case keys ASSETS, URI and
 * DURATION. It also checks that DURATION is required: an asset without it makes decoding throw
 * SerializationException.
 */
package app.interstitial.model

import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

class InterstitialAssetListTest {

    @Test
    fun assetListDecodesFromUpperCaseKeys() {
        val list = Json.decodeFromString<InterstitialAssetList>(
            """{"ASSETS":[{"URI":"https://ads.test/a.m3u8","DURATION":15.5}]}""",
        )
        assertEquals(listOf(InterstitialAsset("https://ads.test/a.m3u8", 15.5)), list.assets)
    }

    @Test(expected = SerializationException::class)
    fun anAssetWithoutDurationIsRejected() {
        Json.decodeFromString<InterstitialAssetList>("""{"ASSETS":[{"URI":"https://ads.test/a.m3u8"}]}""")
    }
}
