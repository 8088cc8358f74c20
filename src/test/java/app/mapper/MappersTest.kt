/*
 * Tests three mappers from middleware models to domain models. VideoMapper.toAsset picks the asset
 * class from the custom field 1001assettypeinternal, and FavoriteItemMapper.toMediaAsset picks it
 * from assettypeinternal; TwilioSmsMapper.toSendSmsResponse copies an SMS response. Each image
 * gets two URLs: the base joined to the file name, and the base, then {transforms}/, then the file
 * name.
 */
package app.mapper

import app1001.common.domain.model.Episode
import app1001.common.domain.model.Genre
import app1001.common.domain.model.Image
import app1001.common.domain.model.LiveStatus
import app1001.common.domain.model.Movie
import app1001.common.domain.model.Show
import app1001.common.domain.model.ShowSubType
import app1001.common.domain.model.StreamDetails
import app1001.common.service.login.model.FavoriteItem
import app1001.common.service.login.model.MwBCOVVideo
import app1001.common.service.login.model.TwilioSendSMSResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class MappersTest {
    /**
     * The expected URLs are this base plus the file name with nothing in between, so the trailing
     * slash is part of the value.
     */
    private val base = "https://images/"

    @Test
    fun middlewareVideoBecomesTheAssetItsTypeNames() {
        val video = MwBCOVVideo(
            id = "e1", name = "Pilot", longDescription = "First", duration = 1800, bookmark = 90,
            customFields = mapOf(
                "1001assettypeinternal" to "Episode", "1001episodenumber" to "3", "1001seasonnumber" to "x",
                "1001seriesid" to "s1", "1001genre" to "Drama, Comedy", "1001imageportrait" to "p.jpg",
                "required_package" to "2", "external_source" to "TOD", "is_family_safe" to "YES",
                "mpeg_streaming_details" to """{"streamingUrl":"https://cdn/e1.mpd","pid":"p1"}""",
            ),
        )
        // The cast fails the test before any assertion if the Episode type field does not produce
        // an Episode.
        val episode = VideoMapper().toAsset(video, base) as Episode
        // seasonId comes out empty because no season id field is given.
        assertEquals(listOf("e1", "Pilot", "First", "s1", ""), listOf(episode.id, episode.title, episode.description, episode.showId, episode.seasonId))
        // The non-numeric season "x" maps to 0, while the episode number "3" parses to 3.
        assertEquals(listOf(3, 0), listOf(episode.episodeNumber, episode.seasonNumber))
        // bookmark is in seconds and becomes milliseconds: 90 × 1000 = 90_000.
        assertEquals(90_000L, episode.watchedPosition)
        // Genres are split on commas without trimming, so the second one keeps its leading space.
        assertEquals(listOf(Genre("Drama"), Genre(" Comedy")), episode.genres)
        // A portrait image becomes a Poster with aspect ratio 1 / 1.5, about 0.667.
        assertEquals(listOf(Image(Image.Type.Poster, 1 / 1.5f, base + "p.jpg", base + "{transforms}/p.jpg")), episode.images)
        assertEquals("2", episode.premiumContentType.requiredPackage)
        // TOD in external_source and YES in is_family_safe both read as true.
        assertTrue(episode.premiumContentType.isTod && episode.isFamilySafe && episode.isExternalSource == true)
        // The JSON text in mpeg_streaming_details is parsed into StreamDetails.
        assertEquals(StreamDetails("https://cdn/e1.mpd", "p1"), episode.mpegStreamDetails)

        // A LIVE type becomes a Movie, and is_live "true" gives it LIVE_ACTIVE.
        val live = VideoMapper().toAsset(MwBCOVVideo(id = "l1", customFields = mapOf("1001assettypeinternal" to "LIVE", "is_live" to "true")), base) as Movie
        assertTrue(live.isLive)
        assertEquals(LiveStatus.LIVE_ACTIVE, live.liveStatus)
        // With no type field at all, the mapper falls back to Movie.
        assertTrue(VideoMapper().toAsset(MwBCOVVideo(id = "u1"), base) is Movie)
    }

    @Test
    fun favouritesBecomeShowsOrMovies() {
        val item = FavoriteItem(id = "s1", name = "Show", assettypeinternal = "Container", assettypeexternal = "series", requiredPackage = 0, imagebanner = "b.jpg")
        val show = FavoriteItemMapper().toMediaAsset(item, base) as Show
        // "series" in assettypeexternal gives the SERIES subtype, and requiredPackage 0 reads as
        // free.
        assertEquals(ShowSubType.SERIES, show.subtype)
        assertTrue(show.isFavorite && show.premiumContentType.isFree)
        // A banner image gets aspect ratio 1.0.
        assertEquals(listOf(Image(Image.Type.Banner, 1.0f, base + "b.jpg", base + "{transforms}/b.jpg")), show.images)
        // The lower-case internal type "movie" still maps to Movie.
        assertTrue(FavoriteItemMapper().toMediaAsset(item.copy(assettypeinternal = "movie"), base) is Movie)
    }

    @Test
    fun smsResponseKeepsItsAttemptsAndEmptiesMissingText() {
        val response = TwilioSendSMSResponse(
            sid = "v1", to = "+100", status = "pending", lookup = TwilioSendSMSResponse.Lookup("carrier"),
            sendCodeAttempts = listOf(TwilioSendSMSResponse.SendCodeAttempt("a1", "sms", "now")),
        )
        val sent = TwilioSmsMapper().toSendSmsResponse(response)
        // dateCreated and url are absent from the response and come out as empty strings.
        assertEquals(listOf("v1", "+100", "pending", "carrier", "", ""), listOf(sent.sid, sent.to, sent.status, sent.lookup.carrier, sent.dateCreated, sent.url))
        assertEquals("a1", sent.sendCodeAttempts.single().attemptSID)
    }
}
