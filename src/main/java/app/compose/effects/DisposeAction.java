package app.compose.effects;

import Nf.I_2;

import S.t0_2;

import V.E_2;

import ce.J_2;

import Gc.a_2;

import he.e_2;

import java.util.Map;

import app.player.compose.m_2;

/**
 * switching_field selects one of six disposal actions. Each case casts first, second and third
 * differently, so the constructor arguments must match the types that case expects.
 */
public final class DisposeAction implements E_2 {
    public final Object first;
    public final Object second;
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
        final t0_2 scaffoldState;
        switch (this.switching_field) {
            case 0:
                scaffoldState = (t0_2) this.second;
                // The handler is attached to the launched job, so it runs only after that
                // coroutine finishes.
                J_2.D((e_2) this.first, null, null, new StateObserverCoroutine(scaffoldState, null), 3).invokeOnCompletion(new CompletionHandler(scaffoldState, (a_2) this.third, 0));
                break;
            case 1:
                J_2.D((e_2) this.first, null, null, new I_2((t0_2) this.second, (a_2) this.third, null), 3);
                break;
            case 2:
                m_2.K((e_2) this.first, (t0_2) this.second, (a_2) this.third);
                break;
            case 3:
                Sa.b_2.n((a_2) this.third, (t0_2) this.second, (e_2) this.first);
                break;
            case 4:
                a.a_2.l((a_2) this.third, (t0_2) this.second, (e_2) this.first);
                break;
            default:
                // Any switching_field outside 0 to 4 lands here, so first and second must be
                // e0.e_2 and e0.f_2.
                e0.e_2 entry = (e0.e_2) this.first;
                e0.f_2 state = (e0.f_2) this.second;
                Map map = state.a;
                boolean z = entry.b;
                Object obj = entry.a;
                if (z) {
                    Map b = entry.c.b();
                    // An empty map removes the key instead of being stored, so this path never
                    // leaves an empty entry in state.a.
                    if (b.isEmpty()) {
                        map.remove(obj);
                    } else {
                        map.put(obj, b);
                    }
                }
                // Runs whether or not entry.b is set.
                state.b.remove(this.third);
                break;
        }
    }
}
