/*
 * Collects the result of loading one Movie or Show and writes it into the owner's view state. kind
 * picks the expected type; success passes the item as the seventh copy argument, failure passes
 * null there and true in the following boolean. Each write goes through a compareAndSet retry
 * loop.
 */
package app.catalog;

import app1001.common.domain.model.Movie;
import app1001.common.domain.model.Show;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class MovieShowEmitter implements FlowCollector {
    public final int kind;
    public final app.catalog.SearchViewModel owner;

    public MovieShowEmitter(app.catalog.SearchViewModel owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // kind 0 casts a successful value to Movie; every other kind casts it to Show, so a value
        // of the other type fails with ClassCastException.
        switch (this.kind) {
            case 0:
                Object object = sc.p.unbox(value);
                Throwable thrown = sc.p.a(object);
                app.catalog.SearchViewModel owner = this.owner;
                if (thrown == null) {
                    Movie movie = (Movie) object;
                    MutableStateFlow _viewState = owner._viewState;
                    Object current;
                    // The loop re-reads _viewState until compareAndSet succeeds, so a concurrent
                    // update is not overwritten with a stale copy.
                    while (!_viewState.compareAndSet(current = _viewState.getValue(), SearchScreenViewState.copy((SearchScreenViewState) current, null, null, null, null, null, false, movie, false, false, 2559))) {
                    }
                } else {
                    MutableStateFlow _viewState = owner._viewState;
                    Object current;
                    while (!_viewState.compareAndSet(current = _viewState.getValue(), SearchScreenViewState.copy((SearchScreenViewState) current, null, null, null, null, null, false, null, true, false, 2559))) {
                    }
                }
                return Unit.INSTANCE;
            default:
                Object object2 = sc.p.unbox(value);
                Throwable thrown2 = sc.p.a(object2);
                app.catalog.SearchViewModel owner2 = this.owner;
                if (thrown2 == null) {
                    // Apart from the cast, this branch matches case 0, with the same mask 2559 for
                    // both the item write and the failure write.
                    Show show = (Show) object2;
                    MutableStateFlow _viewState2 = owner2._viewState;
                    Object current2;
                    while (!_viewState2.compareAndSet(current2 = _viewState2.getValue(), SearchScreenViewState.copy((SearchScreenViewState) current2, null, null, null, null, null, false, show, false, false, 2559))) {
                    }
                } else {
                    MutableStateFlow _viewState2 = owner2._viewState;
                    Object current2;
                    while (!_viewState2.compareAndSet(current2 = _viewState2.getValue(), SearchScreenViewState.copy((SearchScreenViewState) current2, null, null, null, null, null, false, null, true, false, 2559))) {
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
