// Stands in for the stdlib's kotlin.ResultKt facade under the invented name "stdlib.ResultKt".
package stdlib;

public final class ResultKt {
    private ResultKt() {
    }

    /** Throws the failure a resumed value carries; a plain value passes. */
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
