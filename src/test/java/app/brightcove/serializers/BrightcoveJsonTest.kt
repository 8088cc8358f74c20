/*
 * Tests the video, video-list and error serializers that are built for one language. When
 * decoding, a video takes its name, description and custom fields from the variant that matches
 * the serializer's language. Encoding a video or a list and decoding it again gives an equal
 * value. A list's top-level id is copied onto each of its videos as playlistId, and its errors
 * decode from snake_case keys.
 */
package app.brightcove.serializers

import app.brightcove.model.BcovError
import app.brightcove.model.BcovVideo
import app.brightcove.model.BcovVideoList
import app.serialization.appJson
import org.junit.Assert.assertEquals
import org.junit.Test

class BrightcoveJsonTest {
    /**
     * The variant with language "ar-EG" counts as a match for "ar" in the test below.
     */
    private val videoSerializer = VideoSerializer("ar")

    private fun video(id: String) = BcovVideo(
        id, "Name $id", "Short", "Long", 5400000L, true, "2024-01-02", "2024-02-03", "ref-$id", mapOf("genre" to "drama"), "",
    )

    @Test
    fun videoPicksTheVariantOfItsLanguage() {
        val text = """{"id":"v1","duration":5400000,"published_at":"2024-01-02","reference_id":"r1",
            "custom_fields":{"genre":"drama","rating":"PG"},
            "variants":[{"language":"ar-EG","name":"اسم","description":"وصف","custom_fields":{"genre":"دراما"}}],
            "name":"Name","description":"Description"}"""
        val video = appJson.decodeFromString(videoSerializer, text)
        assertEquals(listOf("v1", "اسم", "وصف", "r1"), listOf(video.id, video.name, video.description, video.referenceId))
        assertEquals(5400000L, video.duration)
        // The variant's genre overrides the base value. Rating exists only in the base fields and
        // is kept.
        assertEquals(mapOf("genre" to "دراما", "rating" to "PG"), video.customFields)
    }

    @Test
    fun videoAndVideoListRoundTrip() {
        // The helper's values cover every constructor argument, so the round trip compares each
        // field.
        assertEquals(video("v1"), appJson.decodeFromString(videoSerializer, appJson.encodeToString(videoSerializer, video("v1"))))

        val listSerializer = VideoListSerializer(videoSerializer, BcovErrorSerializer())
        val list = BcovVideoList(listOf(video("v1"), video("v2")), emptyList())
        assertEquals(list, appJson.decodeFromString(listSerializer, appJson.encodeToString(listSerializer, list)))

        val tagged = appJson.decodeFromString(
            listSerializer,
            """{"id":"pl9","videos":[{"id":"v3"}],"errors":[{"error_code":"VIDEO_NOT_PLAYABLE","message":"geo"}]}""",
        )
        // The video JSON has no playlist key, so playlistId comes from the list's top-level "id".
        assertEquals("pl9", tagged.videos.single().playlistId)
        // Fields absent from the error JSON decode as empty strings. error_code and message fill
        // the second and fourth positions.
        assertEquals(BcovError("", "VIDEO_NOT_PLAYABLE", "", "geo"), tagged.errors.single())
    }
}
