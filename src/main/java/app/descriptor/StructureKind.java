/*
 * Nine shared structure kind constants on StructureKindBase, all built with the same value 29.
 * Because the constructor argument is identical, it does not tell them apart; each is a separate
 * object reached through its own static field.
 */
package app.descriptor;

public final class StructureKind extends StructureKindBase {
    public static final StructureKind kindOne = new StructureKind(29);
    public static final StructureKind kindTwo = new StructureKind(29);
    public static final StructureKind kindThree = new StructureKind(29);
    public static final StructureKind kindFour = new StructureKind(29);
    public static final StructureKind kindFive = new StructureKind(29);
    public static final StructureKind kindSix = new StructureKind(29);
    public static final StructureKind kindSeven = new StructureKind(29);
    public static final StructureKind kindEight = new StructureKind(29);
    public static final StructureKind kindNine = new StructureKind(29);

    public StructureKind(int value) {
        super(value);
    }
}
