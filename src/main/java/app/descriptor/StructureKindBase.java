/*
 * Abstract layer under StructureKind that only forwards its int value upward.
 */
package app.descriptor;

public abstract class StructureKindBase extends Ic.a_2 {
    public StructureKindBase(int value) {
        super(value);
    }
}
