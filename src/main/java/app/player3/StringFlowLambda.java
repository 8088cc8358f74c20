/*
 * Coroutine body that carries one string and, when run, returns ContentLayout.load applied to it.
 * create copies the string into a new instance bound to the given continuation.
 */
package app.player3;

import content.ContentLayout;

import kotlin.jvm.functions.Function2;

public final class StringFlowLambda extends yc.i_2 implements Function2<Object, Object, Object> {
    public final String value;

    public StringFlowLambda(String value, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.value = value;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation completion) {
        return new StringFlowLambda(value, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Unlike the bodies that return Unit, invoke passes invokeSuspend's result through, so the
        // caller receives the value of ContentLayout.load.
        return ((StringFlowLambda) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(sc.E_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons singletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        sc.q_2.g(result);
        return ContentLayout.load(value);
    }
}
