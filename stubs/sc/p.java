// Stands in for R8's "sc.p" (kotlin.Result, boxed): a holds the value or Result's failure; a(value) is exceptionOrNull.
package sc;

public final class p {
    public final Object a;

    public p(Object value) {
        this.a = value;
    }

    public static Throwable a(Object value) {
        return value instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) value).exception : null;
    }
}
