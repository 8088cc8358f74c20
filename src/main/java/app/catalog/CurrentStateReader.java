package app.catalog;

import kotlin.jvm.functions.Function2;

import core.ResultKt;
import core.Unit;
import coroutines.Continuation2;
import intrinsics.CoroutineSingletons;
import suspending.SuspendLambda;

/**
 * Suspend lambda that maps a search screen state to the plain text of its query.
 */
public final class CurrentStateReader extends SuspendLambda implements Function2 {
    public Object state;

    public CurrentStateReader(int arity, Continuation2 completion) {
        super(arity, completion);
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 completion) {
        // Each call gets a fresh instance, so the captured state is never shared between calls.
        CurrentStateReader invokeable = new CurrentStateReader(2, completion);
        invokeable.state = value;
        return invokeable;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // The value must be a SearchScreenViewState, or the cast throws ClassCastException.
        return ((CurrentStateReader) create((SearchScreenViewState) value, (Continuation2) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown before the state is read.
        ResultKt.throwOnFailure(result);
        return ((SearchScreenViewState) state).searchQuery.annotatedString.text;
    }
}
