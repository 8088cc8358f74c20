/*
 * Suspend lambda that forwards name to owner.handler.handle. Both kinds run the same body; kind is
 * only carried into the new instances that create and invoke build, each with its own completion.
 */
package app.render;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ActionLauncher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int kind;
    public final ActionController owner;
    public final String name;

    public ActionLauncher(ActionController owner, String name, Continuation completion, int kind) {
        super(2, completion);
        this.kind = kind;
        this.owner = owner;
        this.name = name;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // create ignores its value argument; the new instance depends only on owner, name and
        // kind.
        switch (kind) {
            case 0: {
                return new ActionLauncher(owner, name, completion, 0);
            }
            default: {
                return new ActionLauncher(owner, name, completion, 1);
            }
        }
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        switch (kind) {
            case 0: {
                // invoke also ignores scope and builds a fresh instance rather than reusing this
                // one, so each call gets its own continuation.
                ActionLauncher invokeable = new ActionLauncher(owner, name, (Continuation) completion, 0);
                Unit unit = Unit.INSTANCE;
                // The body never suspends, so Unit is returned directly instead of the body's
                // result.
                invokeable.invokeSuspend(unit);
                return unit;
            }
            default: {
                ActionLauncher invokeable = new ActionLauncher(owner, name, (Continuation) completion, 1);
                Unit unit = Unit.INSTANCE;
                invokeable.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Unit unit = Unit.INSTANCE;
        String str = name;
        ActionController handleActionController = owner;
        switch (kind) {
            case 0: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // A failed prior result is rethrown here before handle runs.
                ResultKt.throwOnFailure(result);
                // handle runs on whichever thread resumes this lambda; no dispatcher switch
                // happens here.
                handleActionController.handler.handle(str);
                return unit;
            }
            default: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                handleActionController.handler.handle(str);
                return unit;
            }
        }
    }
}
