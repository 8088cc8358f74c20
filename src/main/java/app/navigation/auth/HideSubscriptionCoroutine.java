package app.navigation.auth;

import analytics.AnalyticsSink;

import ce.H_2;

import kotlin.jvm.functions.Function2;

import sc.E_2;
import sc.q_2;

import app.ui.common.UiUtils;

import wc.e_2;

import xc.a_2;

import yc.i_2;

/**
 * Two-argument coroutine body; the 2 passed to super is its arity. It records the
 * subscription-hidden event only when shouldHide is true.
 */
public final class HideSubscriptionCoroutine extends i_2 implements Function2 {
    public final boolean shouldHide;

    public HideSubscriptionCoroutine(boolean z, e_2 continuation) {
        super(2, continuation);
        this.shouldHide = z;
    }

    @Override
    public final e_2 create(Object obj, e_2 continuation) {
        // A new instance carries the same flag, so each run starts from fresh state.
        return new HideSubscriptionCoroutine(this.shouldHide, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The body never suspends, so invoke runs it at once and returns Unit.
        HideSubscriptionCoroutine hideSubscriptionCoroutine = (HideSubscriptionCoroutine) create((H_2) obj, (e_2) obj2);
        E_2 unit = E_2.a;
        hideSubscriptionCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        q_2.g(obj);
        if (this.shouldHide) {
            ((AnalyticsSink) UiUtils.getAnalyticsTracker()).track(RouteArgs.SUBSCRIPTION_HIDDEN);
        }
        return E_2.a;
    }
}
