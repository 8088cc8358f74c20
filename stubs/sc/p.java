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

    /** The value a boxed kotlin.Result holds (its Failure when it failed), as the renamed class's field a holds it. */
    public static Object unbox(Object boxed) {
        if (boxed instanceof p) return ((p) boxed).a;
        try {
            java.lang.reflect.Field value = kotlin.Result.class.getDeclaredField("value");
            value.setAccessible(true);
            return value.get(boxed);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
