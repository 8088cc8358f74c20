// Stands in for R8's "androidx.compose.foundation.layout.b_2" (foundation-layout BoxScopeInstance, internal to the library, public in its bytecode): a is the instance.
package androidx.compose.foundation.layout;

public final class b_2 {
    private b_2() {}

    public static final BoxScope a = BoxScopeInstance.INSTANCE;
}
