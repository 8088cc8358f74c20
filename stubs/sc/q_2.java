// Stands in for the R8-renamed kotlin.ResultKt (g: throwOnFailure).
package sc;

public final class q_2 {
    private q_2() {
    }

    public static void g(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
