/*
 * A two-argument coroutine body that sends the subscription-shown event to the analytics tracker
 * when shouldShow is true, and otherwise does nothing. create copies the flag into a new instance
 * bound to the given continuation. invoke builds such an instance and runs invokeSuspend on it
 * directly. invokeSuspend never returns the suspended marker, so each run finishes in one step
 * with Unit.
 */
package app.navigation.auth;

import analytics.AnalyticsSink;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import sc.E_2;
import sc.q_2;

import app.ui.common.UiUtils;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import yc.i_2;

public final class ShowSubscriptionCoroutine extends i_2 implements Function2<Object, Object, Object> {
    /**
     * Chosen at construction and carried into each copy that create makes, since the body reads
     * only this field.
     */
    public final boolean shouldShow;

    public ShowSubscriptionCoroutine(boolean z, Continuation continuation) {
        super(2, continuation);
        this.shouldShow = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowSubscriptionCoroutine(this.shouldShow, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is only cast; the body does not read it.
        ShowSubscriptionCoroutine showSubscriptionCoroutine = (ShowSubscriptionCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        kotlin.Unit unit = E_2.a;
        showSubscriptionCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        q_2.g(obj);
        if (this.shouldShow) {
            ((AnalyticsSink) UiUtils.getAnalyticsTracker()).track(RouteArgs.SUBSCRIPTION_SHOWN);
        }
        return E_2.a;
    }
}
