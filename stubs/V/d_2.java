// Stands in for R8's "V.d_2" (Compose runtime top-level functions: effects, state, Updater.set, changed flags).
package V;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Static forwarders to Compose runtime functions, with arguments in the order compiled callers
 * pass them. The effect calls, S and y always pass 0 as their changed flags. D returns
 * EmptyCoroutineContext without reading the composer.
 */
public final class d_2 {
    private d_2() {}

    /** updateChangedFlags */
    public static int a0(int flags) { return RecomposeScopeImplKt.updateChangedFlags(flags); }

    /** Updater.set: writes value through setter when inserting or when it differs from the remembered one. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void W(Composer composer, Object value, Function2 setter) {
        if (composer.getInserting() || !java.util.Objects.equals(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, setter);
        }
    }

    /** LaunchedEffect(key1, block); block is a suspend lambda (a Function2 of scope and continuation). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void f(Composer composer, Object key, Object block) { EffectsKt.LaunchedEffect(key, (Function2) block, composer, 0); }

    /** LaunchedEffect(key1, key2, block) */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void h(Object key1, Object key2, Object block, Composer composer) { EffectsKt.LaunchedEffect(key1, key2, (Function2) block, composer, 0); }

    /** DisposableEffect(key1, effect) */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void c(Object key, Function1 effect, Composer composer) { EffectsKt.DisposableEffect(key, effect, composer, 0); }

    /** mutableStateOf(value, policy) */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static MutableState<Object> P(Object value, SnapshotMutationPolicy policy) { return SnapshotStateKt.mutableStateOf(value, policy); }

    /** derivedStateOf(calculation) */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static State<Object> H(Function0 calculation) { return SnapshotStateKt.derivedStateOf(calculation); }

    /** rememberUpdatedState(value) */
    public static State<Object> S(Object value, Composer composer) { return SnapshotStateKt.rememberUpdatedState(value, composer, 0); }

    /** the coroutine context that rememberCoroutineScope gives its scope by default */
    public static CoroutineContext D(Composer composer) { return EmptyCoroutineContext.INSTANCE; }

    /** CompositionLocalProvider(value, content) */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void a(ProvidedValue value, Function2 content, Composer composer, int changed) {
        CompositionLocalKt.CompositionLocalProvider(value, content, composer, changed);
    }

    /** CompositionLocalProvider(vararg values, content) */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void b(ProvidedValue[] values, Function2 content, Composer composer, int changed) {
        CompositionLocalKt.CompositionLocalProvider(values, content, composer, changed);
    }

    /** StateFlow.collectAsState() */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static State<Object> y(kotlinx.coroutines.flow.StateFlow flow, Composer composer) { return SnapshotStateKt.collectAsState(flow, null, composer, 0, 1); }

    /** composeRuntimeError */
    public static void A(String message) { ComposerKt.composeRuntimeError(message); }
}
