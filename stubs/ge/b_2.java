// Stands in for R8's "ge.b_2" (kotlinx.coroutines' flow NullSurrogate): b is the NULL symbol that carries null through a channel.
package ge;

public final class b_2 {
    public static final Object b = kotlinx.coroutines.flow.internal.NullSurrogateKt.NULL;

    private b_2() {
    }
}
