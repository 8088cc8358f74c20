/*
 * Tests MikaAssetMapper.mapAssets, which is built from a fixed AppConfig and a ContentRepository.
 * The repository answers isFamilySafeOnly with a given Result and returns null for both feeds. The
 * same four items are mapped under three answers. With false, all four are kept; with true, the
 * one item not marked family safe is dropped; with a failure, all four are kept.
 */
package app.mika.mapper

import app.continuation.ContentRepository
import app1001.common.domain.model.Episode
import app1001.common.domain.model.Image
import app1001.common.domain.model.LiveStatus
import app1001.common.domain.model.Movie
import app1001.common.domain.model.Show
import app1001.common.domain.model.ShowSubType
import app1001.common.domain.model.StreamDetails
import app1001.common.domain.model.Trailer
import app1001.common.domain.model.mika.MikaConfigurationResponse
import app1001.common.domain.model.mika.assets.MikaAssetsItem
import config.AppConfig
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class MikaAssetMapperTest {
    private val config = object : AppConfig {
        // Supplies the image base that every mapped image URL starts with.
        override fun config() = MikaConfigurationResponse(services = MikaConfigurationResponse.Services("https://img/"))
    }

    /**
     * Each call builds a new mapper whose repository answers isFamilySafeOnly with familySafeOnly.
     */
    private fun mapper(familySafeOnly: Result<Boolean>) = MikaAssetMapper(config, object : ContentRepository {
        override suspend fun isFamilySafeOnly() = familySafeOnly
        override suspend fun fetchFeed() = null
        override suspend fun fetchRecommended(contentId: String?) = null
    })

    @Test
    fun cmsItemsBecomeTheAssetsTheirTypesName() = runBlocking {
        val items = listOf(
            MikaAssetsItem(contentId = "e1", name = "Pilot", assetTypeInternal = "Episode", episodeNumber = 2, seriesId = "s1", familySafe = true,
                imagePortrait = "p.jpg", mpegStreamingDetails = StreamDetails("https://cdn/e1.mpd")),
            MikaAssetsItem(contentId = "s1", assetTypeInternal = "container", assetTypeExternal = "tv_show", familySafe = true),
            MikaAssetsItem(contentId = "l1", assetTypeInternal = "LIVE", isLive = true, familySafe = true,
                hlsStreamingDetails = StreamDetails("https://cdn/l1.m3u8"), mpegStreamingDetails = StreamDetails("https://cdn/l1.mpd")),
            MikaAssetsItem(contentId = "t1", assetTypeInternal = "trailer", familySafe = false),
        )
        val assets = mapper(Result.success(false)).mapAssets(items)
        val episode = assets[0] as Episode
        assertEquals(listOf("e1", "Pilot", "s1"), listOf(episode.id, episode.title, episode.showId))
        // The portrait image becomes a Poster with ratio 2/3, and the same file also appears under
        // {transforms}/.
        assertEquals(Image(Image.Type.Poster, 2f / 3, "https://img/p.jpg", "https://img/{transforms}/p.jpg"), episode.images[0])
        assertEquals("https://cdn/e1.mpd", episode.mpegStreamDetails!!.streamingUrl)
        // A lower-case "container" with external type tv_show becomes a Show of subtype TV_SHOW.
        assertEquals(ShowSubType.TV_SHOW, (assets[1] as Show).subtype)
        val live = assets[2] as Movie
        assertTrue(live.isLive)
        assertEquals(LiveStatus.LIVE_ACTIVE, live.liveStatus)
        // When both streams are given, the live item's mpegStreamDetails holds the HLS URL
        // (l1.m3u8), not the mpd one.
        assertEquals("https://cdn/l1.m3u8", live.mpegStreamDetails!!.streamingUrl)
        assertTrue(assets[3] is Trailer)

        // Family-safe-only mode drops t1, the one item with familySafe false.
        assertEquals(listOf("e1", "s1", "l1"), mapper(Result.success(true)).mapAssets(items).map { it.id })
        // A failed lookup filters nothing, so all four items remain.
        assertEquals(4, mapper(Result.failure(IllegalStateException())).mapAssets(items).size)
    }
}
