package app.player3;

import content.ContentLayout;

import kotlin.jvm.functions.Function2;

public final class StringFlowLambda extends yc.i_2 implements Function2 {
    public final String value;

    public StringFlowLambda(String value, wc.e_2 completion) {
        // Arity 2 covers the scope and continuation given to invoke.
        super(2, completion);
        this.value = value;
    }

    @Override
    public final wc.e_2 create(Object obj, wc.e_2 completion) {
        return new StringFlowLambda(value, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Returns ContentLayout.load's result directly, unlike the lambdas that always return
        // sc.E_2.a.
        return ((StringFlowLambda) create((ce.H_2) scope, (wc.e_2) continuation)).invokeSuspend(sc.E_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        xc.a_2 singletons = xc.a_2.COROUTINE_SUSPENDED;
        sc.q_2.g(result);
        return ContentLayout.load(value);
    }
}
