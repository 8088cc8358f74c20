/*
 * One shared kind constant, defaultKind, built with value 29.
 */
package app.descriptor;

public final class ContextualKind extends Ic.a_2 {
    public static final ContextualKind defaultKind = new ContextualKind(29);

    public ContextualKind(int value) {
        super(value);
    }
}
