// Stands in for R8's "w.o0_2" (code that R8 outlined): e appends a packed colour's text, then a string.
package w;

public final class o0_2 {
    private o0_2() {}

    public static void e(long color, String text, StringBuilder builder) {
        builder.append(lowered.Colors.text(color));
        builder.append(text);
    }
}
