/*
 * Abstract layer under PolymorphicKind that only forwards its int value upward.
 */
package app.descriptor;

public abstract class PolymorphicKindBase extends Ic.a_2 {
    public PolymorphicKindBase(int value) {
        super(value);
    }
}
