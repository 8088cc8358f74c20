/*
 * Abstract layer under ValueKind that only forwards its int value upward.
 */
package app.descriptor;

public abstract class ValueKindBase extends Ic.a_2 {
    public ValueKindBase(int value) {
        super(value);
    }
}
