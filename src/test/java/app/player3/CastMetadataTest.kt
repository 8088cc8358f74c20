/*
 * Checks toMediaMetadata, which turns EpisodeMedia or MovieMedia into Cast MediaMetadata, using
 * AppStrings for the episode subtitle. Episodes get TV-show metadata with series title, title,
 * subtitle, season and episode. Movies get movie metadata with the description as subtitle and the
 * poster as image. An override set on AppStrings replaces the bundled subtitle string, and its
 * {{...}} placeholders are filled from the episode.
 */
package app.player3

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.strings.AppStrings
import app1001.common.domain.model.Episode
import app1001.common.domain.model.EpisodeMedia
import app1001.common.domain.model.Image
import app1001.common.domain.model.Movie
import app1001.common.domain.model.MovieMedia
import com.google.android.gms.cast.MediaMetadata
import context.AppContext
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class CastMetadataTest {
    /**
     * JUnit makes a new instance for each test, so the stringOverrides set below don't reach other
     * tests.
     */
    private val strings = AppStrings(AppContext(ApplicationProvider.getApplicationContext()))

    @Test
    fun episodesAndMoviesBecomeCastMetadata() {
        // showTitle is set after construction and becomes the series title.
        val episode = Episode(id = "e-7", title = "The Return", isFamilySafe = true, reverseOrder = false, seasonNumber = 2, episodeNumber = 7)
            .apply { showTitle = "Desert Tales" }
        val cast = EpisodeMedia(episode, listOf(episode)).toMediaMetadata(strings)
        assertEquals(MediaMetadata.MEDIA_TYPE_TV_SHOW, cast.mediaType)
        // Read in the order series title, title, subtitle; "S2 E7" comes from season 2 and episode
        // 7.
        assertEquals(listOf("Desert Tales", "The Return", "S2 E7"), listOf(MediaMetadata.KEY_SERIES_TITLE, MediaMetadata.KEY_TITLE, MediaMetadata.KEY_SUBTITLE).map(cast::getString))
        assertEquals(2 to 7, cast.getInt(MediaMetadata.KEY_SEASON_NUMBER) to cast.getInt(MediaMetadata.KEY_EPISODE_NUMBER))
        // no poster: no image
        assertEquals(0, cast.images.size)

        // an override of the subtitle's string wins over the bundled one
        strings.stringOverrides = mapOf("cast_episode_subtitle" to "Season {{seasonNumber}}, episode {{episodeNumber}}")
        // {{seasonNumber}} and {{episodeNumber}} are filled with 2 and 7.
        assertEquals("Season 2, episode 7", EpisodeMedia(episode, listOf(episode)).toMediaMetadata(strings).getString(MediaMetadata.KEY_SUBTITLE))

        val movie = Movie(id = "m-1", title = "Sand", description = "A long walk", images = listOf(Image(Image.Type.Poster, url = "https://images.example/sand.jpg")))
        val movieCast = MovieMedia(movie).toMediaMetadata(strings)
        assertEquals(MediaMetadata.MEDIA_TYPE_MOVIE, movieCast.mediaType)
        assertEquals("Sand" to "A long walk", movieCast.getString(MediaMetadata.KEY_TITLE) to movieCast.getString(MediaMetadata.KEY_SUBTITLE))
        // The single poster's URL becomes the only Cast image.
        assertEquals("https://images.example/sand.jpg", movieCast.images.single().url.toString())
    }
}
