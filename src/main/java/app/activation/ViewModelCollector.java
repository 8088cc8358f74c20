/*
 * Flow collector that applies emitted values to a MainViewModel, with the handling chosen by a
 * mode fixed at construction. Mode 0 writes the locale code from ApplicationPreferences into the
 * shared appState. Mode 1 asks for a refresh when true arrives. Any other mode expects a wrapped
 * movie result, posts a PlayMedia event for live movies and logs failures.
 */
package app.activation;

import app1001.common.domain.model.ApplicationPreferences;
import app1001.common.domain.model.Media;
import app1001.common.domain.model.MediaKt;
import app1001.common.domain.model.Movie;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import player.AppState;
import player.PlayMedia;
import timber.log.Timber;

public final class ViewModelCollector implements FlowCollector {
    /**
     * Mode 0 expects ApplicationPreferences, mode 1 expects a Boolean, and every other value takes
     * the default branch.
     */
    public final int $collectMode;
    public final MainViewModel $viewModel;

    public ViewModelCollector(MainViewModel mainViewModel, int collectMode) {
        this.$collectMode = collectMode;
        this.$viewModel = mainViewModel;
    }

    @Override
    public Object emit(Object obj, Continuation continuation) {
        // Each branch casts the emitted value, so a value of the wrong type throws
        // ClassCastException.
        switch (this.$collectMode) {
            case 0: {
                ApplicationPreferences applicationPreferences = (ApplicationPreferences) obj;
                MainViewModel mainViewModel = this.$viewModel;
                // appState is shared with the view model and may be written concurrently, hence
                // the compare-and-set loop below.
                MutableStateFlow mutableStateFlow = mainViewModel.appState;
                Object value;
                // Retry until the new locale code is stored without a concurrent change in between.
                while (!mutableStateFlow.compareAndSet(value = mutableStateFlow.getValue(),
                        AppState.withLocaleCode((AppState) value, applicationPreferences.getLocaleCode()))) {}
                applicationPreferences.getDownloadOnlyOnWifi();
                Object vpnState = mainViewModel.vpnStateProvider.state;
                return Unit.INSTANCE;
            }
            case 1:
                // False is ignored; only true triggers refreshState.
                if (((Boolean) obj).booleanValue()) {
                    this.$viewModel.refreshState();
                }
                return Unit.INSTANCE;
            default: {
                // A null exception from sc.p.a means the value is treated as a Movie; otherwise
                // the movie branch is skipped.
                Object value2 = ((sc.p) obj).a;
                Throwable exception = sc.p.a(value2);
                if (exception == null) {
                    Movie movie = (Movie) value2;
                    Media media = MediaKt.createMedia(movie);
                    // Movies that are not live are converted to Media but never posted.
                    if (movie.isLive()) {
                        MainViewModel mainViewModel2 = this.$viewModel;
                        mainViewModel2.postEvent(new PlayMedia(media));
                    }
                } else {
                    Timber.Forest forest = Timber.Forest;
                    // A failure is only logged at debug level, and collection continues with Unit.
                    forest.d(exception);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
