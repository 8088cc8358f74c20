/*
 * One shared enum kind constant, defaultKind, built with value 29.
 */
package app.descriptor;

public final class EnumKind extends Ic.a_2 {
    public static final EnumKind defaultKind = new EnumKind(29);

    public EnumKind(int value) {
        super(value);
    }
}
