/*
 * Exercises local storage against a database built by the app's generated DI providers. It covers
 * favourites and watch history through LocalDataSourceImpl, the DAO's replace-versus-keep rules,
 * the session store across logout, and the first-launch analytics flag. JUnit makes a new instance
 * per test, so the field initialisers give each test its own database, closed in @After. Round
 * trips are compared as whole domain objects, so each mapped field has to survive storage.
 */
package app1001.common.data.local

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app1001.common.data.local.datasource.LocalAnalyticsDataSourceHelperImpl
import app1001.common.data.local.datasource.LocalDataSourceImpl
import app1001.common.data.local.datasource.LocalUserAuthDataSourceImpl
import app1001.common.data.local.di.LocalModule_Companion_ProvideLocalAssetDaoFactory
import app1001.common.data.local.di.LocalModule_Companion_ProvideLocalDatabaseFactory
import app1001.common.data.local.mapper.LocalAssetMapper
import app1001.common.data.local.model.UserLocalAssetEntity
import app1001.common.domain.model.Channel
import app1001.common.domain.model.Episode
import app1001.common.domain.model.Genre
import app1001.common.domain.model.Image
import app1001.common.domain.model.Movie
import app1001.common.domain.model.StreamDetails
import app1001.common.domain.model.account.UserCredentials
import app1001.common.domain.model.subscription.PremiumContentType
import datasource.UserAppPreferencesDataSource
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class LocalDataTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Calls the generated provider function directly, without building a component.
     */
    private val database = LocalModule_Companion_ProvideLocalDatabaseFactory.provideLocalDatabase(context)
    private val dao = LocalModule_Companion_ProvideLocalAssetDaoFactory.provideLocalAssetDao(database)

    /**
     * Closes this test's database after every test, so the next instance opens its own.
     */
    @After
    fun close() = database.close()

    @Test
    fun favouritesAndWatchHistoryAreStoredAndReadBack() = runBlocking {
        // The mapper converts between domain assets and stored rows in both directions, which the
        // equality checks below depend on.
        val source = LocalDataSourceImpl(dao, LocalAssetMapper())
        val movie = Movie(
            id = "m1", title = "Movie", images = listOf(Image(Image.Type.Poster, 0.66f, "poster")),
            isFavorite = true, premiumContentType = PremiumContentType.valueFor("GOLD", false, false, false, false, false, ""),
            mpegStreamDetails = StreamDetails("https://cdn/m1.mpd", "p1"), requiredConsentCode = "",
        )
        val episode = Episode(
            id = "e1", title = "Episode", showId = "s1", seasonNumber = 2, episodeNumber = 3, watchedPosition = 60_000,
            genres = listOf(Genre("Drama")), isFamilySafe = true, reverseOrder = false, requiredConsentCode = "",
        )
        val channel = Channel(id = "c1", title = "Channel", isFavorite = true, requiredConsentCode = "")
        // One call stores a movie, an episode and a channel together, with preserveDownloads
        // false.
        source.updateList(listOf(movie, episode, channel), preserveDownloads = false)

        // Only the two assets flagged isFavorite come back, in the order given and equal to what
        // was stored.
        assertEquals(listOf(movie, channel), source.observeFavoriteAssets(isUser = true).first())
        val watched = source.observeWatchedAssets(isUser = true).first()
        // All three stored assets appear in the watch history, not only the episode with a watched
        // position.
        assertEquals(setOf("m1", "e1", "c1"), watched.map { it.id }.toSet())
        // lastWatchedAt is set when the row is stored, so the expected episode copies it from the
        // value read back; every other field must match exactly.
        assertEquals(episode.copy(lastWatchedAt = (watched.single { it.id == "e1" } as Episode).lastWatchedAt), watched.single { it.id == "e1" })
        // isUser = false reads a separate set of rows, which the updateList call above left empty.
        assertTrue(source.observeFavoriteAssets(isUser = false).first().isEmpty())

        // After deleteUserData the user's watch history reads back empty.
        source.deleteUserData()
        assertTrue(source.observeWatchedAssets(isUser = true).first().isEmpty())
    }

    @Test
    fun singleInsertReplacesARowAndListInsertKeepsIt() = runBlocking {
        // The row is first written by a single insert.
        dao.insertOrUpdateUser(UserLocalAssetEntity(id = "m1", title = "Old", isFamilySafe = false, reverseOrder = false))
        // A list insert with the same id keeps the existing row, so the title stays "Old".
        dao.insertOrUpdateListUser(listOf(UserLocalAssetEntity(id = "m1", title = "Listed", isFamilySafe = false, reverseOrder = false)))
        // getFavoritesUser returns a nullable list, hence !!; it holds only the one m1 row.
        assertEquals("Old", dao.getFavoritesUser()!!.single().title)
        // A single insert replaces the row; with type "movie" given, getMovieUser reads the new
        // title back.
        dao.insertOrUpdateUser(UserLocalAssetEntity(id = "m1", title = "New", type = "movie", isFamilySafe = false, reverseOrder = false))
        assertEquals("New", dao.getMovieUser("m1")!!.title)
    }

    @Test
    fun sessionIsKeptUntilLogout() = runBlocking {
        var preferencesCleared = false
        // A stub preferences source that only records whether clearUserPreferences ran.
        val session = LocalUserAuthDataSourceImpl(context, object : UserAppPreferencesDataSource {
            override suspend fun clearUserPreferences() {
                preferencesCleared = true
            }
        })
        // Stores an empty reset token alongside the auth and refresh tokens.
        session.setAuthTokens(resetToken = "", authToken = "auth", refreshToken = "refresh")
        session.setUserCredentials(UserCredentials("u1", "+100", "ev1", listOf("a@b.c", "d@e.f")))
        session.setLoggedIn(true)
        assertEquals("auth", session.authToken)
        // Of the two e-mail addresses given, only the first is kept when the credentials are read
        // back.
        assertEquals(UserCredentials("u1", "+100", "ev1", listOf("a@b.c")), session.userCredentials)

        session.setLoggedIn(false)
        // Logging out blanks every credential field to an empty string, the list becoming a single
        // empty string, but keeps the refresh token.
        assertEquals(UserCredentials("", "", "", listOf("")), session.userCredentials)
        assertEquals("refresh", session.refreshToken)
        // clearUserData calls the preferences source, resets the login flag and empties the auth
        // token.
        session.clearUserData()
        assertTrue(preferencesCleared)
        assertFalse(session.isLoggedIn())
        assertEquals("", session.authToken)
    }

    @Test
    fun firstLaunchEventFiresOnceUntilUserDataIsCleared() = runBlocking {
        // Built on the application context, so its first-launch flag persists across the calls in
        // this test.
        val helper = LocalAnalyticsDataSourceHelperImpl(context)
        var launches = 0
        helper.logAppLaunchIfFirst { launches++ }
        // The second call sees the flag set by the first and skips its callback, so launches stays
        // 1.
        helper.logAppLaunchIfFirst { launches++ }
        assertEquals(1, launches)
        // Clearing user data resets the flag, so the next call fires the callback again.
        helper.clearUserData()
        helper.logAppLaunchIfFirst { launches++ }
        assertEquals(2, launches)
    }
}
