/*
 * Runs one of six actions when a Compose disposable effect is disposed, chosen by switching_field
 * and using the three stored objects. Tags 0 to 4 read first as a CoroutineScope, second as a
 * SheetState and third as a Function0. Any other tag reads first and second as e0 types and uses
 * third as a key to remove.
 */
package app.compose.effects;

import app.account.ui.LaunchedKeyboardEffect;

import androidx.compose.material3.SheetState;

import androidx.compose.runtime.DisposableEffectResult;

import ce.J_2;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

import java.util.Map;

import app.player.compose.PlayerUtils;

public final class DisposeAction implements DisposableEffectResult {
    public final Object first;
    public final Object second;
    /**
     * Picks the branch of dispose. The constructor takes it as its second argument, between the
     * values for first and second.
     */
    public final int switching_field;
    public final Object third;

    public DisposeAction(Object obj, int i, Object obj2, Object obj3) {
        this.switching_field = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final void dispose() {
        final SheetState scaffoldState;
        switch (this.switching_field) {
            case 0:
                scaffoldState = (SheetState) this.second;
                // Only this branch chains a CompletionHandler, through invokeOnCompletion on what
                // J_2.D returns. That handler gets the same SheetState and Function0 and runs when
                // that result completes.
                J_2.D((CoroutineScope) this.first, null, null, new StateObserverCoroutine(scaffoldState, null), 3).invokeOnCompletion((kotlin.jvm.functions.Function1) new CompletionHandler(scaffoldState, (Function0) this.third, 0));
                break;
            case 1:
                J_2.D((CoroutineScope) this.first, null, null, new LaunchedKeyboardEffect((SheetState) this.second, (Function0) this.third, null), 3);
                break;
            case 2:
                PlayerUtils.launchWithCompletion((CoroutineScope) this.first, (SheetState) this.second, (Function0) this.third);
                break;
            case 3:
                // This helper and the one below take the arguments in reverse order: callback,
                // sheet, then scope.
                sheetui.SheetComponents.dismissSheet((Function0) this.third, (SheetState) this.second, (CoroutineScope) this.first);
                break;
            case 4:
                sheetactions.SheetActions.closeSheet((Function0) this.third, (SheetState) this.second, (CoroutineScope) this.first);
                break;
            default:
                // Any tag outside 0 to 4 lands here, so first and second must then be e0.e_2 and
                // e0.f_2, or these casts throw ClassCastException.
                e0.e_2 entry = (e0.e_2) this.first;
                e0.f_2 state = (e0.f_2) this.second;
                Map map = state.a;
                boolean z = entry.b;
                Object obj = entry.a;
                // state.a changes only when entry.b is set. The map from entry.c.b() is stored
                // under entry.a, and an empty map removes the key instead, so no empty map is
                // kept.
                if (z) {
                    Map b = entry.c.b();
                    if (b.isEmpty()) {
                        map.remove(obj);
                    } else {
                        map.put(obj, b);
                    }
                }
                // Runs whatever the value of entry.b.
                state.b.remove(this.third);
                break;
        }
    }
}
