package app.movie.detail

import android.app.Application
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import app.account.AccountRepository
import app.billing.StoreMediaHelper
import app.config.CoroutineDispatchers
import app.continuation.ContentLoader
import app.continuation.ContentRepositoryAdapter
import app.di.factory.AppComponent
import app.di.factory.BaseApplication
import app.flow.cont.UserAssetRepository
import app.preferences.PreferencesSource
import app1001.common.domain.model.ApplicationPreferences
import app1001.common.domain.model.cms.Page
import datasource.AnalyticsDataSourceHelper
import kotlinx.coroutines.flow.map
import network.ConnectivityObserver
import refresh.RefreshTrigger
import repository.ContentRepositoryImpl
import theme.LocalAppColors

/**
 * A movie's page ([page] is the CMS's movie page): the movie [movieId] as its [MovieDetailViewModel]
 * loads it, its title and description, or the error when it can't be read.
 */
@Composable
fun MovieDetailScreen(page: Page, movieId: String) {
    val application = LocalContext.current.applicationContext as Application
    val viewModel: MovieDetailViewModel =
        viewModel(key = "movie/$movieId", factory = movieDetailViewModelFactory((application as BaseApplication).component, page, movieId))
    val state by viewModel.state.collectAsState()
    val colors = LocalAppColors.current
    Column(Modifier.fillMaxSize().padding(16.dp).testTag("movie_detail"), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        if (state.isError) {
            Text(stringResource(app.R.string.generic_error_title), color = colors.onBackground, fontSize = 22.sp)
        } else if (!state.isLoading) {
            Text(state.movie.title, color = colors.onBackground, fontSize = 22.sp)
            Text(state.movie.description, color = colors.textSecondary)
        }
    }
}

/** Builds the [MovieDetailViewModel] of the movie [movieId] from [component] and starts its loading, once per view model. */
internal fun movieDetailViewModelFactory(component: AppComponent, page: Page, movieId: String): ViewModelProvider.Factory =
    object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val content = component.contentRepositoryProvider.get() as ContentRepositoryImpl
            val preferences = RefreshTrigger(
                component.createPreferencesSource().repository.store.data.map { ApplicationPreferences(it[PreferencesSource.LOCALE_CODE] ?: "en") }
            )
            val viewModel = MovieDetailViewModel(
                page, movieId, false, StoreMediaHelper(), StoreMediaHelper(),
                component.connectivityObserverProvider.get() as ConnectivityObserver,
                preferences,
                AppComponent.createContentFlows(component),
                ContentLoader(component.userAssetRepositoryProvider.get() as UserAssetRepository, 5),
                content,
                ContentRepositoryAdapter(component.accountRepositoryProvider.get() as AccountRepository, 0),
                component.localAnalyticsDataSourceHelperProvider.get() as AnalyticsDataSourceHelper,
                CoroutineDispatchers(component.contextModule.application),
                content,
                AppComponent.createConfigurationProvider(component),
            )
            viewModel.loadMovieDetails()
            return viewModel as T
        }
    }
