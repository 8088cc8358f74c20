/*
 * Two-argument suspend lambda that passes an AuthState through unchanged. Each call builds a fresh
 * instance that holds the value, and the body hands that value back as its result.
 */
package app.activation;

import app1001.common.domain.model.AuthState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class AuthStateMapper extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object conservedB;

    public AuthStateMapper(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The first argument is captured in conservedB on a new instance, so concurrent calls
        // never share state.
        AuthStateMapper authStateMapper = new AuthStateMapper(2, continuation);
        authStateMapper.conservedB = obj;
        return authStateMapper;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not an AuthState throws ClassCastException here; null passes
        // the cast and is returned as null.
        return ((AuthStateMapper) create((AuthState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // A failed resumption value is rethrown by throwOnFailure above before the stored state is
        // returned.
        return (AuthState) this.conservedB;
    }
}
