/*
 * Runs once per emitted search query: it sends an analytics event named search.value carrying the
 * query, then calls owner.search(0). create binds each query to a fresh instance sharing the same
 * owner.
 */
package app.catalog;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import analytics.AnalyticsSink;
import app.analytics.AnalyticsTracker;
import app.ui.common.UiUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;


public final class QueryCollector extends yc.i_2 implements Function2<Object, Object, Object> {
    public final app.catalog.SearchViewModel owner;
    public Object query;

    public QueryCollector(app.catalog.SearchViewModel owner, Continuation completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        app.catalog.QueryCollector invokeable = new app.catalog.QueryCollector(owner, completion);
        invokeable.query = value;
        return invokeable;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        app.catalog.QueryCollector invokeable = (app.catalog.QueryCollector) create((String) value, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        // The body never suspends, so its result is dropped and Unit returned.
        invokeable.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        String keypath = (String) query;
        AnalyticsTracker analyticsTracker = UiUtils.getAnalyticsTracker();
        // The lambda captures the query, so the event carries the exact text that triggered this
        // run.
        Function1<analytics.TrackingEvent, Unit> event = it -> { it.setName("search.value"); it.put("searchQuery", keypath); return Unit.INSTANCE; };
        // The tracker from UiUtils must be an AnalyticsSink, or this cast throws
        // ClassCastException before any search is called.
        AnalyticsSink analyticsSink = (AnalyticsSink) analyticsTracker;
        analyticsSink.track(event);
        // Tracking happens before the search call, so a throwing tracker prevents the search.
        owner.search(0);
        return Unit.INSTANCE;
    }
}
