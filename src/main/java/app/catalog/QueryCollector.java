package app.catalog;

import kotlin.jvm.functions.Function2;

import analytics.AnalyticsSink;
import analytics.AnalyticsTracker;
import app.billing.DispatchLambda;
import app.ui.common.UiUtils;
import core.ResultKt;
import core.Unit;
import coroutines.Continuation2;
import intrinsics.CoroutineSingletons;
import suspending.SuspendLambda;

/**
 * For each query string, this sends one analytics event and then calls owner.search(0).
 */
public final class QueryCollector extends SuspendLambda implements Function2 {
    public final app.catalog.SearchViewModel owner;
    public Object query;

    public QueryCollector(app.catalog.SearchViewModel owner, Continuation2 completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 completion) {
        app.catalog.QueryCollector invokeable = new app.catalog.QueryCollector(owner, completion);
        invokeable.query = value;
        return invokeable;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // The result of invokeSuspend is discarded, and invoke always returns Unit.
        app.catalog.QueryCollector invokeable = (app.catalog.QueryCollector) create((String) value, (Continuation2) completion);
        Unit unit = Unit.INSTANCE;
        invokeable.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here, so neither the event nor the search happens.
        ResultKt.throwOnFailure(result);
        String keypath = (String) query;
        AnalyticsTracker analyticsTracker = UiUtils.getAnalyticsTracker();
        DispatchLambda event = new DispatchLambda(keypath, 21);
        // The cast assumes the tracker also implements AnalyticsSink. Otherwise it throws
        // ClassCastException.
        AnalyticsSink analyticsSink = (AnalyticsSink) analyticsTracker;
        analyticsSink.track(event);
        // Tracking runs first, so an exception from track prevents the search.
        owner.search(0);
        return Unit.INSTANCE;
    }
}
