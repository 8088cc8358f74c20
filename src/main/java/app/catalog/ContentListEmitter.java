/*
 * Collects paged search results into the owner's view state. A page is merged into the results
 * module, then the accumulated items are split by runtime type and subtype into movie, TV show and
 * series modules. Both the success and failure paths update _viewState with a read, copy and
 * compareAndSet loop, so a write that races another updater is recomputed from the newer value
 * instead of overwriting it.
 */
package app.catalog;

import app1001.common.domain.model.Movie;
import app1001.common.domain.model.Show;
import app1001.common.domain.model.ShowSubType;

import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import paging.PagedResult;

public final class ContentListEmitter implements FlowCollector {
    public final app.catalog.SearchViewModel owner;

    public ContentListEmitter(app.catalog.SearchViewModel owner) {
        this.owner = owner;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Object object = sc.p.unbox(value);
        Throwable thrown = sc.p.a(object);
        app.catalog.SearchViewModel owner = this.owner;
        // A null Throwable from the helper selects the success path; anything else is handled as a
        // failed load.
        if (thrown == null) {
            PagedResult result = (PagedResult) object;
            MutableStateFlow _viewState = owner._viewState;
            Object current;
            Object newState;
            // Everything from here to compareAndSet is recomputed on each retry, so the merged
            // list always builds on the state that is actually replaced.
            do {
                current = _viewState.getValue();
                SearchScreenViewState state = (SearchScreenViewState) current;
                ModuleViewState oldResults = state.getResultsViewState();
                // A stored offset of 0 means this page replaces the list; otherwise it is
                // appended, so 20 existing items plus a 20-item page yield 40.
                java.util.List items = oldResults.getOffset() == 0 ? result.getItems() : CollectionsKt.plus(oldResults.getItems(), result.getItems());
                // The page's offset and hasMore are recorded here, and the next page's
                // replace-or-append decision reads that stored offset.
                ModuleViewState newResults = ModuleViewState.copy(oldResults, items, false, false, result.getOffset(), result.getHasMore(), 0, 387);
                // The category modules are built from the accumulated list, not from this page
                // only.
                java.util.ArrayList shows = new java.util.ArrayList();
                for (Object item : items) {
                    if (item instanceof Show) {
                        shows.add(item);
                    }
                }
                java.util.ArrayList seriesList = new java.util.ArrayList();
                // Series are Show items whose subtype is SERIES; a Show with any other subtype is
                // left out of this module.
                for (Object item : shows) {
                    if (((Show) item).getSubtype() == ShowSubType.SERIES) {
                        seriesList.add(item);
                    }
                }
                ModuleViewState newSeries = ModuleViewState.copy(((SearchScreenViewState) current).getResultsViewState(), seriesList, false, false, 0, false, 2131952482, 379);
                java.util.ArrayList movies = new java.util.ArrayList();
                for (Object item : items) {
                    if (item instanceof Movie) {
                        movies.add(item);
                    }
                }
                ModuleViewState newMovies = ModuleViewState.copy(((SearchScreenViewState) current).getResultsViewState(), movies, false, false, 0, false, 2131952231, 379);
                // The TV show module repeats the Show filter and keeps only subtype TV_SHOW.
                java.util.ArrayList showItems = new java.util.ArrayList();
                for (Object item : items) {
                    if (item instanceof Show) {
                        showItems.add(item);
                    }
                }
                java.util.ArrayList tvList = new java.util.ArrayList();
                for (Object item : showItems) {
                    if (((Show) item).getSubtype() == ShowSubType.TV_SHOW) {
                        tvList.add(item);
                    }
                }
                java.util.ArrayList tvShowsOuter = new java.util.ArrayList(CollectionsKt.collectionSizeOrDefault(tvList, 10));
                for (Show show : (java.util.ArrayList<Show>) tvList) {
                    tvShowsOuter.add(show);
                }
                ModuleViewState newTvShows = ModuleViewState.copy(((SearchScreenViewState) current).getResultsViewState(), tvShowsOuter, false, false, 0, false, 2131952564, 379);
                // All four modules go into one state copy, so results and categories change in a
                // single compareAndSet.
                newState = SearchScreenViewState.copy((SearchScreenViewState) current, newResults, newMovies, newTvShows, newSeries, null, false, null, false, false, 4080);
            } while (!_viewState.compareAndSet(current, newState));
        } else {
            // On failure only the results module is rewritten, with true in the boolean slot the
            // success path leaves false, and the other module arguments are passed as null.
            MutableStateFlow _viewState2 = owner._viewState;
            Object current;
            while (!_viewState2.compareAndSet(current = _viewState2.getValue(), SearchScreenViewState.copy((SearchScreenViewState) current, ModuleViewState.copy(((SearchScreenViewState) current).getResultsViewState(), null, false, true, 0, false, 0, 487), null, null, null, null, false, null, false, false, 4094))) {
            }
        }
        return Unit.INSTANCE;
    }
}
